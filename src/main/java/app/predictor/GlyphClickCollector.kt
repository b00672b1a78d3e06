package app.predictor

import android.view.View
import app.zoom.GlyphListView
import com.chibatching.glyphpredictor.view.predictor.PredictorService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.consumeEach

suspend fun collectGlyphClicks(view: GlyphListView, service: PredictorService) {
    // Cancellation ends collection quietly, and consumeEach cancels the channel on exit.
    try {
        view.glyphClickSender.consumeEach {
            val (index, name) = it
            // A name like "num_3" sets the count to 3, shows three placeholders and clears the
            // finger's trail. A non-numeric suffix throws NumberFormatException.
            if(name.startsWith("num_")){
                val num = name.substring(4).toInt()
                service.viewModel.setGlyphCount(num)
                view.showGlyphs(Array(num){ "container" })
                service.overlayView.apply {
                    visibility = View.VISIBLE
                    path.reset()
                    invalidate()
                }
            }else if(name == "container"){
                service.viewModel.index.value = index
            }
        }
    } catch (e: CancellationException) {
        // キャンセルされたら収集を終えるだけ
    }
}
