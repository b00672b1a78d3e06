/*
 * Opens glyph_line.csv for the given version, passed as a string, and saves it through
 * saveLineStream, then logs.
 */
package lorrivia.update

internal class LoadGlyphLineFile(
    private val useCase: GlyphDataUpdateUseCase,
    private val version: Long,
) {
    suspend operator fun invoke() {
        useCase.glyphFileRepository.openStorageFile(version.toString(), "glyph_line.csv").let {
            useCase.glyphFileRepository.saveLineStream(it)
        }
        useCase.logger().i("finish line update")
    }
}
