/*
 * Produces one value per kind: the usage stats service, Unit after unchecking the fragment's
 * monitoring switch, or a bitmap decoded with the target view's resources. The target must be the
 * type its kind casts to.
 */
package app.usage

import android.app.usage.UsageStatsManager
import android.content.Context
import android.graphics.BitmapFactory

import app.zoom.GlyphOverlayView
import app.zoom.ZoomView
import com.chibatching.lorrivia.R

import com.chibatching.glyphpredictor.view.settings.SettingsFragment

class SupplierFunction(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 ->
                run {
                    val monitor = target as ForegroundMonitor
                    monitor.context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                }

            1 ->
                run {
                    val fragment = target as SettingsFragment
                    fragment.monitoring.setChecked(false)
                    // Unit gives the unchecking branch a value to return.
                    Unit
                }

            2 ->
                run {
                    val view = target as GlyphOverlayView
                    // decodeResource returns null if the image cannot be decoded.
                    BitmapFactory.decodeResource(view.getResources(), R.drawable.overlay_dot)
                }

            else ->
                run {
                    val view = target as ZoomView
                    BitmapFactory.decodeResource(view.getResources(), R.drawable.edit_corner)
                }
        }
}
