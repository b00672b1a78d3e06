// Stand-in for the about-screen library's fragment (not served): shows the page that
// buildAboutPage returns as a vertical list in a ScrollView, one block per section; a tap on an
// item with a listener calls it.
package aboutscreen

import aboutitems.AboutItem
import aboutmodel.AboutPage
import aboutmodel.AboutSection
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class AboutFragment : Fragment() {
    abstract fun buildAboutPage(context: FragmentActivity): AboutPage

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity()
        val list = vertical(activity)
        buildAboutPage(activity).sections.forEach { list.addView(sectionView(activity, it)) }
        return ScrollView(activity).apply { addView(list) }
    }

    private fun sectionView(context: Context, section: AboutSection): View = vertical(context).apply {
        section.title?.let { addView(text(context, it, 14f).apply { setTypeface(typeface, Typeface.BOLD) }) }
        section.items.forEach { item ->
            addView(itemView(context, item))
            if (item.showDivider) addView(View(context).apply { setBackgroundColor(Color.LTGRAY) }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1))
        }
    }

    private fun itemView(context: Context, item: AboutItem): View {
        val header = item is AboutItem.Header
        val row = LinearLayout(context).apply {
            orientation = if (header) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            gravity = if (header) Gravity.CENTER else Gravity.CENTER_VERTICAL
            val pad = dp(16)
            setPadding(pad, pad / 2, pad, pad / 2)
        }
        if (item.iconResId != 0) {
            val size = dp(if (header) 72 else 24)
            row.addView(ImageView(context).apply { setImageResource(item.iconResId) }, LinearLayout.LayoutParams(size, size))
        }
        val texts = vertical(context).apply { setPadding(dp(16), 0, 0, 0) }
        val title = if (item.titleResId != 0) getString(item.titleResId) else item.title
        title?.let { texts.addView(text(context, it, if (header) 20f else 16f)) }
        item.subtitle?.let { texts.addView(text(context, it, 14f)) }
        row.addView(texts)
        item.onClick?.let { listener -> row.setOnClickListener { listener.onClick() } }
        return row
    }

    private fun vertical(context: Context) = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    private fun text(context: Context, value: String, size: Float) = TextView(context).apply {
        text = value
        textSize = size
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()
}
