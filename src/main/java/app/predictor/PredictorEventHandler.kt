/*
 * Acts as a callback whose kind, fixed at construction, picks how the incoming value is cast and
 * handled. A Long starts a glyph lookup, a string array fills the current glyph view, and a string
 * list builds a new prediction view. An Int sets the selection, a non-null value runs the overlay
 * animation, and a Boolean shows or hides the root view. Each branch touches the shared service's
 * views, so it has to run on the main thread.
 */
package app.predictor

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import app.animation.AnimationUpdateListener
import app.logging.log
import app.logging.logger
import app.zoom.GlyphListView
import com.chibatching.lorrivia.R
import com.chibatching.lorrivia.model.preference.UserSettings
import com.chibatching.glyphpredictor.view.predictor.PredictorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Predictorサービスのイベントハンドラ。
 * kindによって処理を切り替える。
 */
class PredictorEventHandler<T>(
    private val service: PredictorService,
    private val kind: Int
) : (T) -> Unit {
    override fun invoke(arg: T) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if this handler is given a value of another
                // type.
                arg as Long
                logger().log("inputted!! $arg")
                val viewModel = service.viewModel
                viewModel.launch(Dispatchers.Main) { viewModel.lookupGlyph(arg) }
            }
            1 -> {
                arg as Array<String>
                logger().log("inputted ${arg.joinToString(", ")}")
                arg.any { it.isNotBlank() }
                    .let { if (!it) {
                        service.currentView?.showGlyphs(Array(arg.count()){"container"})
                        return
                    } }
                // Only empty strings become placeholders, so ["a", "", "b"] shows a, container, b;
                // since one entry is blank, the views stay open.
                service.currentView?.showGlyphs(arg.map { if (it.isEmpty()) "container" else it }.toTypedArray())
                // The views and the overlay close only when every slot is filled.
                if (arg.none { it.isBlank() }) {
                    service.removeViews()
                    service.hideOverlay()
                }
                if (UserSettings.dismissHandwriting)
                    service.hideOverlay()
            }
            2 -> {
                arg as List<String>?
                service.removeViews()
                arg?.let {
                    val predictionView = GlyphListView(service, it)
                    service.binding.predictionContainer.addView(predictionView)
                    service.binding.nextText.visibility = View.VISIBLE
                    (predictionView.layoutParams as RelativeLayout.LayoutParams).also {
                        it.width = RelativeLayout.LayoutParams.WRAP_CONTENT
                        it.height = RelativeLayout.LayoutParams.WRAP_CONTENT
                        it.addRule(RelativeLayout.BELOW, R.id.w_body_view)
                        it.addRule(RelativeLayout.RIGHT_OF, R.id.w_body_view)
                    }
                    service.lifecycleScope.launch(Dispatchers.Main) {
                        runSubmitCollector(predictionView, service)
                    }
                    service.predictionView = predictionView
                }
            }
            3 -> {
                service.currentView?.setSelectedPosition(arg as Int?)
            }
            4 -> {
                if (arg != null) {
                    val view = service.overlayView
                    view.animator.apply {
                        duration = 300
                        addUpdateListener(AnimationUpdateListener(view, 1))
                    }.start()
                }
            }
            else -> {
                when (arg as Boolean) {
                    true -> {
                        // Each change is guarded by the current visibility, so repeated true or
                        // false values neither redo the layout nor log a duplicate analytics
                        // event.
                        if(service.binding.root.visibility == View.GONE){
                            service.updateButtonLayer()
                            service.binding.root.visibility = View.VISIBLE
                            service.analytics.logEvent("show_view", Bundle().apply { putString("view_name", "predictor") })
                        }
                    }
                    false -> {
                        if(service.binding.root.visibility == View.VISIBLE) {
                            service.removeViews()
                            service.binding.root.visibility = View.GONE
                            service.overlayView.visibility = View.GONE
                            service.analytics.logEvent("hide_view", Bundle().apply { putString("view_name", "predictor") })
                        }
                    }
                }
            }
        }
    }
}
