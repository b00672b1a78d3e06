package com.google.android.material.datepicker

/**
 * Stand-in for a package-private class of the material date picker: the selector toggle that
 * app.ui.handlers.ViewClickHandler kind 4 calls.
 */
abstract class k_2 {
    abstract fun toggleVisibleSelector()
}
