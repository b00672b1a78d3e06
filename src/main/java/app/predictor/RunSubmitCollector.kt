/*
 * Runs collectGlyphSubmits for a glyph list view and the predictor service in a child scope of its
 * own.
 */
package app.predictor

import app.zoom.GlyphListView
import com.chibatching.glyphpredictor.view.predictor.PredictorService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

/**
 * Cancellation ends the collection silently instead of propagating out of the launched coroutine.
 */
suspend fun runSubmitCollector(view: GlyphListView, service: PredictorService) {
    try {
        // coroutineScope returns only after every coroutine started inside it has finished.
        coroutineScope { collectGlyphSubmits(view, service) }
    } catch (e: CancellationException) {
        // キャンセルは無視する
    }
}
