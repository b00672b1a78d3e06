/*
 * Opens glyph.csv for the given version, passed as a string, and saves it through
 * saveSequenceStream, then logs.
 */
package lorrivia.update

internal class LoadGlyphFile(
    private val useCase: GlyphDataUpdateUseCase,
    private val version: Long,
) {
    suspend operator fun invoke() {
        useCase.glyphFileRepository.openStorageFile(version.toString(), "glyph.csv").let {
            useCase.glyphFileRepository.saveSequenceStream(it)
        }
        useCase.logger().i("finish sequences update")
    }
}
