package databinding

/** The web view screen's binding. */
typealias WebViewBinding = app.ui.binding.FragmentWebViewBindingImpl
