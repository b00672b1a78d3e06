package com.chibatching.glyphpredictor.view.billing

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.billing.BillingViewModel
import app.billing.CollectBillingEvents
import app.ui.binding.ActivityBillingBinding
import app.ui.handlers.ActionFunction
import app.ui.handlers.FunctionObserver
import app.ui.handlers.InjectableActivity
import bindingdelegate.ViewBindingDelegate
import com.chibatching.glyphpredictor.R
import kotlinx.coroutines.launch

/**
 * Lists what can be bought, with prices and what is already owned; a card buys its item and the
 * last row opens the store's subscription page. The items reload on every resume.
 */
class BillingActivity : InjectableActivity(1) {

    val binding: ActivityBillingBinding by ViewBindingDelegate(R.layout.activity_billing)

    internal val viewModel by viewModels<BillingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setSupportActionBar(binding.toolbar)
        lifecycle.addObserver(viewModel)
        viewModel.billingItems.observe(this, FunctionObserver(1, ActionFunction(this, 1)))
        lifecycleScope.launch { CollectBillingEvents(this@BillingActivity).run() }
    }
}
