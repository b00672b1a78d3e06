/*
 * Has the same seven names as update.UpdateNotifyTiming in a different order, so convert between
 * them by name, not by ordinal.
 */
package lorrivia.update

/** The steps of a glyph data update, in GlyphDataUpdateUseCase.updateState. */
enum class UpdateState {
    INITIALIZED,
    CHECKING_UPDATE,
    NO_UPDATE_EXISTS,
    UPDATING,
    COMPLETED,
    ERROR,
    CANCELED,
}
