/*
 * Holds the same seven names as UpdateState, so valueOf(state.name) converts one to the other; the
 * ordinals differ.
 */
package update

/**
 * The steps of lorrivia.update.UpdateState as the update dialog tells them: the three while the
 * update runs first, then its four ends. PreferenceConfigurator kinds 7 and 8 read it: the message
 * for each step, and the progress bar only while the update runs.
 */
enum class UpdateNotifyTiming {
    INITIALIZED,
    CHECKING_UPDATE,
    UPDATING,
    CANCELED,
    COMPLETED,
    ERROR,
    NO_UPDATE_EXISTS,
}
