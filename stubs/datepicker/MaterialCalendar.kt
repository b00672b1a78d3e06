package datepicker

/**
 * Stand-in for the material date picker's calendar, whose selector toggle, which
 * app.ui.handlers.ViewClickHandler kind 4 calls, material keeps package-private.
 */
abstract class MaterialCalendar {
    abstract fun toggleVisibleSelector()
}
