package app.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.PurchaseRepository
import kotlinx.coroutines.launch
import lorrivia.update.CheckGlyphUpdate
import lorrivia.update.GlyphDataUpdateUseCase
import lorrivia.update.UpdateState

/** Runs the glyph data update once it is made, and shows its state. */
class UpdateViewModel(val useCase: GlyphDataUpdateUseCase, val purchaseRepository: PurchaseRepository) : ViewModel() {
    val updateState: LiveData<UpdateState> = useCase.updateState

    init {
        viewModelScope.launch { CheckGlyphUpdate(useCase)() }
    }
}
