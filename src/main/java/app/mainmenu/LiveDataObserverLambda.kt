package app.mainmenu

import androidx.lifecycle.H_2

class LiveDataObserverLambda(
        val viewModel: MainMenuViewModel,
        val mediator: H_2,
        val caseIndex: Int
) : (Any?) -> Any? {
    /**
     * Each case fires only when its own value is non-null and the other two statuses already hold
     * values. So the mediator is set true only once all three are known.
     */
    override fun invoke(obj: Any?): Any? {
        val value = obj as Boolean?
        when (caseIndex) {
            0 -> {
                if (value != null && viewModel.dozeWhitelistStatus.d() != null && viewModel.delayedBillingStatus.d() != null) {
                    mediator.k(true)
                }
            }
            1 -> {
                if (value != null && viewModel.billingStatus.d() != null && viewModel.delayedBillingStatus.d() != null) {
                    mediator.k(true)
                }
            }
            else -> {
                if (value != null && viewModel.billingStatus.d() != null && viewModel.dozeWhitelistStatus.d() != null) {
                    mediator.k(true)
                }
            }
        }
        return Unit
    }
}
