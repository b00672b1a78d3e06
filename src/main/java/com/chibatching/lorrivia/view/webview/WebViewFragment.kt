/*
 * Shows a web page: once the view is created it is bound and loads the URL from the navigation
 * arguments, and its WebView is destroyed when the view is destroyed.
 */
package com.chibatching.lorrivia.view.webview

import com.chibatching.lorrivia.R

import app.ui.binding.FragmentWebViewBindingImpl

import app.navigation.DestinationArgs

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

internal class WebViewFragment : Fragment(R.layout.fragment_web_view) {

    private val args by navArgs<DestinationArgs>()
    private var binding: FragmentWebViewBindingImpl? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentWebViewBindingImpl.bind(view)
            .apply {
                webView.loadUrl(args.url)
            }
    }

    override fun onResume() {
        super.onResume()

        // Set on every resume, so returning to this screen puts the title argument back as the
        // current destination's label.
        findNavController().currentDestination?.label = args.title
    }

    override fun onDestroyView() {
        binding?.webView?.destroy()
        super.onDestroyView()
    }
}
