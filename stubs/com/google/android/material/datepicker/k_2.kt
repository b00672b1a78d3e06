package com.google.android.material.datepicker

/**
 * Stand-in for the material date picker's calendar, whose selector toggle, which
 * app.ui.handlers.ViewClickHandler kind 4 calls, material keeps package-private.
 */
abstract class k_2 {
    abstract fun toggleVisibleSelector()
}
