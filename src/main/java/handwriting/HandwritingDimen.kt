package handwriting

import android.content.Context
import layer.LayerDimen

/** The first handwriting area: a square as wide as the screen's shorter side, in its middle. */
fun calculateHandwritingDimen(context: Context): LayerDimen {
    val metrics = context.resources.displayMetrics
    val side = minOf(metrics.widthPixels, metrics.heightPixels)
    return LayerDimen(side, side, (metrics.widthPixels - side) / 2, (metrics.heightPixels - side) / 2)
}
