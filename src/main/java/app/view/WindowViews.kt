package app.view

import android.view.View
import android.view.WindowManager

/** Takes this view's window off the screen. */
fun View.removeFromWindow(windowManager: WindowManager) = windowManager.removeView(this)
