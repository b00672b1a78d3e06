package com.chibatching.glyphpredictor.databinding

/** activity_main's binding, which the mapper gives as BottomBarBindingImpl. */
typealias ActivityMainBinding = app.ui.binding.BottomBarBinding
