package app.mainmenu

import android.view.View

import com.chibatching.glyphpredictor.R

class NavigateClickListener(val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {
                try {
                    // v must be non-null. A failed settings navigation is swallowed, but a failed
                    // version navigation below is not.
                    v0.a_2.b(v!!).m(R.id.action_mainMenuFragment_to_settingsActivity, null)
                } catch (e: IllegalArgumentException) {
                    // Navigation failures are ignored here
                }
            }
            else -> {
                v0.a_2.b(v!!).m(R.id.action_mainMenuFragment_to_versionFragment, null)
            }
        }
    }
}
