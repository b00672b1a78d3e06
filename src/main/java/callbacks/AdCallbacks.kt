package callbacks

import app.adunbind.AdUnboundListener

/** The ad card's unbind callback. */
class AdCallbacks(val kind: Int) : AdUnboundListener
