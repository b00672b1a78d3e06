/*
 * Holds the glyph predictor's UI state and the monitoring job behind it. setGlyphCount and
 * handleLongPress reset the slots. index and items feed the suggestions mediator, so a change to
 * either reruns the PredictorCallback registered for it. start and stop show or hide the predictor
 * and save that choice in UserState. All its coroutines run in this object's MainScope until the
 * observed lifecycle is destroyed.
 */
package app.predictor

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.repository.GlyphRepository
import com.chibatching.lorrivia.model.preference.UserSettings
import com.chibatching.lorrivia.model.preference.UserState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** How a glyph's search ended: no slot left to fill, or no glyph with the drawn lines. */
enum class SearchState { FINISHED }

/**
 * The predictor's state: the glyph slots of the sequence, the slot the next glyph fills, the
 * sequences that still match and the glyphs they offer for that slot, and whether the predictor
 * shows. Its jobs run on the main thread until the service that observes it is destroyed.
 */
class PredictorViewModel(val app: Application, val repository: GlyphRepository) :
    CoroutineScope by MainScope(), DefaultLifecycleObserver {

    val visible = MutableLiveData<Boolean>()
    val state = MutableLiveData<SearchState>()
    val size = MutableLiveData<Int>()
    val words = MutableLiveData<Array<String>>()
    /**
     * The selected slot, 0-based into words.
     */
    val index = MutableLiveData<Int>()
    /**
     * Sequences as glyph names joined by commas; null after a reset.
     */
    val items = MutableLiveData<List<String>?>()

    /** The glyphs offered for the selected slot, kept up to date with it and with the matching sequences. */
    val suggestions = MediatorLiveData<Any?>().apply {
        addSource(index, Observer(PredictorCallback(0, this@PredictorViewModel, this)))
        addSource(items, Observer(PredictorCallback(1, this@PredictorViewModel, this)))
    }

    /** The monitoring of the watched app (with monitoring on) while the predictor is started. */
    var job: Job? = null

    /** The same monitoring, run while the screen is on. */
    var screenJob: Job? = null

    fun start() {
        visible.value = true
        UserState.lastUiVisible = true
        // stop neither cancels nor clears job, so later starts keep the running monitoring instead
        // of launching another.
        if (UserSettings.useMonitoring && job == null) job = launch { startForegroundMonitoring(this@PredictorViewModel) }
    }

    fun stop() {
        visible.value = false
        UserState.lastUiVisible = false
    }

    /**
     * Unlike start and stop, the foreground and background changes leave UserState alone.
     */
    fun onForeground() {
        visible.value = true
    }

    fun onBackground() {
        visible.value = false
    }

    /** A sequence of [num] glyphs: all slots blank and the first one selected. */
    fun setGlyphCount(num: Int) {
        size.value = num
        // Old matches are dropped first. Example: setGlyphCount(3) leaves words ["", "", ""],
        // index 0 and items null.
        items.value = null
        words.value = Array(num) { "" }
        index.value = 0
    }

    /** A long press starts the sequence over. */
    fun handleLongPress() {
        // With no size set yet, nothing happens.
        size.value?.let { setGlyphCount(it) }
    }

    suspend fun lookupGlyph(lines: Long) = glyphLookup(this, lines)

    /** The glyphs that the sequences [items] (names joined by commas) hold in slot [index], each once. */
    fun suggestionsAt(index: Int, items: List<String>): List<String> =
        items.mapNotNull { it.split(",").getOrNull(index) }.distinct()

    /**
     * Cancels the MainScope, which ends job, screenJob and any lookup still running.
     */
    override fun onDestroy(owner: LifecycleOwner) = cancel()
}
