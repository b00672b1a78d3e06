/*
 * Lets a bound ad card reach the fragment that hosts it.
 */
package app.adbind

/** Puts a banner into the ad card once it is bound; the fragment is the one that shows the card. */
interface AdBoundListener {
    val fragment: Any
}
