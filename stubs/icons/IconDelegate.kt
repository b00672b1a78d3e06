/*
 * Stand-in for the material text field's end-icon delegates (EndIconDelegate and the clear-text one
 * that fades its icon in and out), which the library keeps package-private, so the app's
 * AnimationUpdateListener kind 2 cannot name them. Only the member it reads. Nothing creates one.
 */
package icons

import android.view.View

abstract class IconDelegate(val iconView: View)

class FadingIconDelegate(iconView: View) : IconDelegate(iconView)
