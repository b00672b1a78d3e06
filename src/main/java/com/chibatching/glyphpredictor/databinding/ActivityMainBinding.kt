package com.chibatching.glyphpredictor.databinding

/** activity_main's binding, which the mapper gives as ActivityMainBindingImpl. */
typealias ActivityMainBinding = app.ui.binding.ActivityMainBinding
