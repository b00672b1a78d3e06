package app.update

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.ads.AdViewModel
import app.repository.PurchaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import lorrivia.update.CheckGlyphUpdate
import lorrivia.update.GlyphDataUpdateUseCase
import lorrivia.update.UpdateState
import settings.PreferenceConfigurator
import update.UpdateNotifyTiming

/**
 * The update dialog's view model: runs the glyph data update once it is made, and shows its step
 * as the progress bar's visibility and a message.
 */
class UpdateViewModel(val useCase: GlyphDataUpdateUseCase, val purchaseRepository: PurchaseRepository) : AdViewModel(
    useCase.updateState.map { PreferenceConfigurator(8)(it.timing) as Int },
    useCase.updateState.map { PreferenceConfigurator(7)(it.timing) as Int },
) {
    val updateState: LiveData<UpdateState> = useCase.updateState

    /** False once the update has ended: the progress bar is gone then. */
    val isProgress: Flow<Boolean> = visibility.asFlow().map { it == View.VISIBLE }

    init {
        viewModelScope.launch { CheckGlyphUpdate(useCase)() }
    }
}

private val UpdateState.timing get() = UpdateNotifyTiming.valueOf(name)
