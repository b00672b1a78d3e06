package hosts

import app.adbind.AdBoundListener

/** The ad card's bind callback, hosted by the fragment that shows the card. */
class AdHostCallbacks(override val fragment: Any, val kind: Int) : AdBoundListener
