/*
 * Reports whether glyph data exists, treating any thrown failure as false.
 */
package app.mainmenu

suspend fun MainMenuViewModel.checkGlyphData(): Boolean = runCatching {
    logger.d("check having glyph data")
    glyphRepository.hasGlyphData()
}.getOrDefault(false)
