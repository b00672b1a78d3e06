/*
 * The state a tap handler keeps between taps, plus the tap action.
 */
package app.input

/** What TouchEventListener tells of each tap: the time of the last one and whether this one follows it closely. */
interface TapHandler {
    var lastTapTime: Long
    var isRepeatedTap: Boolean

    fun onTap()
}
