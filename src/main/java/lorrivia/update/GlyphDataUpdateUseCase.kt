/*
 * Holds the repositories and authenticator that the update steps share, along with the updateState
 * they report progress to.
 */
package lorrivia.update

import androidx.lifecycle.MutableLiveData
import lorrivia.auth.Authenticator
import lorrivia.data.repository.GlyphFileRepository
import lorrivia.data.repository.GlyphVersionRepository
import timber.log.Timber

class GlyphDataUpdateUseCase(
    val glyphVersionRepository: GlyphVersionRepository,
    val glyphFileRepository: GlyphFileRepository,
    val authenticator: Authenticator,
) {
    val updateState: MutableLiveData<UpdateState> = MutableLiveData<UpdateState>().apply {
        // postValue sets INITIALIZED later on the main thread, so a read right after construction
        // can still return null.
        postValue(UpdateState.INITIALIZED)
    }

    internal fun logger(): Timber.Forest = Timber.Forest.apply { tag("GlyphDataUpdateUseCase") }

}
