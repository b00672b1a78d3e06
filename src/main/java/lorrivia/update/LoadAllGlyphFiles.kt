/*
 * Loads the line file and the glyph file for one version at the same time and returns once both
 * finish. Under coroutineScope, a failure in either one cancels the other and is rethrown to the
 * caller.
 */
package lorrivia.update

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal class LoadAllGlyphFiles(
    private val useCase: GlyphDataUpdateUseCase,
    private val version: Long,
) {
    suspend operator fun invoke() {
        coroutineScope {
            joinAll(
                launch {
                    LoadGlyphLineFile(useCase, version).invoke()
                },
                launch {
                    LoadGlyphFile(useCase, version).invoke()
                },
            )
        }
    }
}
