package com.chibatching.glyphpredictor.databinding

/** view_ad's binding, which the mapper gives as ViewAdBindingImpl. */
typealias ViewAdBinding = app.ui.binding.ViewAdBindingImpl
