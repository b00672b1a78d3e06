package app.zoom

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import app.predictor.collectGlyphClicks
import app.resources.ResourceIdMap
import com.chibatching.lorrivia.R
import com.chibatching.glyphpredictor.view.predictor.PredictorService
import kotlinx.coroutines.channels.Channel

/**
 * A row of glyph images: the predictor's slots (or the "num_N" counts to choose from), or the
 * glyphs offered for the selected slot. A tap sends the item's index and name to glyphClickSender.
 */
class GlyphListView(context: Context, names: List<String>) : LinearLayout(context) {
    val glyphClickSender = Channel<Pair<Int, String>>(Channel.UNLIMITED)
    private var selectedPosition: Int? = null

    init {
        showGlyphs(names.toTypedArray())
    }

    fun showGlyphs(names: Array<String>) {
        removeAllViews()
        names.forEachIndexed { index, name ->
            addView(ImageView(context).apply {
                setImageResource(ResourceIdMap.idsByName[name.lowercase()] ?: ResourcesCompat.ID_NULL)
                contentDescription = name
                setOnClickListener { glyphClickSender.trySend(index to name) }
            })
        }
        setSelectedPosition(selectedPosition)
    }

    /** Marks the slot the next glyph fills. */
    fun setSelectedPosition(position: Int?) {
        selectedPosition = position
        val marked = ContextCompat.getColor(context, R.color.dataColor)
        children.forEachIndexed { i, view -> view.setBackgroundColor(if (i == position) marked else Color.TRANSPARENT) }
    }

    /** Hands this row's taps to the predictor until the service's scope ends. */
    suspend fun bind(service: PredictorService) = collectGlyphClicks(this, service)
}
