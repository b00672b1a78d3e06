/*
 * Closes the service's views and hands the clicked name to saveName, for each click the list
 * view's channel delivers.
 */
package app.predictor

import app.zoom.GlyphListView
import com.chibatching.glyphpredictor.view.predictor.PredictorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

suspend fun collectGlyphSubmits(view: GlyphListView, service: PredictorService) =
        view.glyphClickSender.consumeEach {
            val name = it.second
            service.removeViews()
            val viewModel = service.viewModel
            // Launched, not awaited, so the loop moves to the next click at once.
            viewModel.launch(Dispatchers.Main) { saveName(name, viewModel) }
        }
