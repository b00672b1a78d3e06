package com.chibatching.glyphpredictor.databinding

/** view_ad's binding, which the mapper gives as FrameBindingImpl. */
typealias ViewAdBinding = app.ui.binding.FrameBindingImpl
