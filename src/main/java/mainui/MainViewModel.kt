/*
 * Each event is a LiveData<Unit>: setting it wakes the active observers, and the last value stays,
 * so an observer that attaches later also receives it.
 */
package mainui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The main screen's events: one that opens the settings, and the canvas clear and
 * background update that the quick setting screens' results ask for.
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Public and mutable, so other code can fire it directly.
     */
    val openSettingEvent = MutableLiveData<Unit>()

    private val canvasClear = MutableLiveData<Unit>()
    val canvasClearEvent: LiveData<Unit> get() = canvasClear

    private val background = MutableLiveData<Unit>()
    val backgroundEvent: LiveData<Unit> get() = background

    /** The events start empty and the rest lives in the preference models: nothing to load. */
    fun initialize() {
    }

    /**
     * The value must be set on the main thread, or LiveData throws.
     */
    fun requestCanvasClear() {
        canvasClear.value = Unit
    }

    fun updateBackground() {
        background.value = Unit
    }
}
