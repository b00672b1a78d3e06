/*
 * Stand-in for the material text field's end-icon delegate, which the library keeps package-private,
 * so the app's AnimationUpdateListener kind 2 and ViewClickHandler kinds 1 to 3 cannot name it. Only
 * the members they reach. Nothing creates one.
 */
package icons

import android.view.View

abstract class EndIconDelegate(val endIconView: View) {
    abstract fun refreshIconState()
}
