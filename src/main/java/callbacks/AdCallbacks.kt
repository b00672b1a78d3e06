package callbacks

import app.adunbind.AdUnboundListener

/** The ad card's unbind callback; kind is that of the shrunk class it stands for. */
class AdCallbacks(val kind: Int) : AdUnboundListener
