/*
 * Observes one of three Boolean statuses feeding a MediatorLiveData and sets it to true once all
 * three have non-null values.
 */
package app.mainmenu

import androidx.lifecycle.MediatorLiveData

class LiveDataObserverLambda(
        val viewModel: MainMenuViewModel,
        val mediator: MediatorLiveData<Boolean>,
        val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(status: Any?): Any? {
        // A non-Boolean value makes this cast throw ClassCastException.
        val value = status as Boolean?
        when (caseIndex) {
            // Case 0 watches billing, case 1 watches doze whitelist and the rest watch glyph data,
            // so each case reads only the other two from the view model; the mediator is never
            // reset to false here.
            0 -> {
                if (value != null && viewModel.dozeWhitelistStatus.value != null && viewModel.glyphDataStatus.value != null) {
                    mediator.value = true
                }
            }
            1 -> {
                if (value != null && viewModel.billingStatus.value != null && viewModel.glyphDataStatus.value != null) {
                    mediator.value = true
                }
            }
            else -> {
                if (value != null && viewModel.billingStatus.value != null && viewModel.dozeWhitelistStatus.value != null) {
                    mediator.value = true
                }
            }
        }
        return Unit
    }
}
