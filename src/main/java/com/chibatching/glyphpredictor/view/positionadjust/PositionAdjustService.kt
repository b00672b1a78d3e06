/*
 * Puts two windows over other apps: a full-screen ZoomView for moving and resizing the handwriting
 * area, and a button bar at the bottom centre. The save button copies zoomView.layerDimen into
 * UserState and stops the service, and onDestroy then takes both windows off. zoomView and binding
 * are lateinit and set only in onCreate, so onDestroy relies on onCreate having run.
 */
package com.chibatching.glyphpredictor.view.positionadjust

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.util.alpha
import app.util.overlayWindowType
import app.view.removeFromWindow
import app.zoom.ZoomView
import binding.ViewHwAdjustButtonsBindingImpl
import com.chibatching.lorrivia.R
import com.chibatching.lorrivia.model.preference.UserSettings
import com.chibatching.lorrivia.model.preference.UserState

/**
 * Shows the handwriting area over other apps to be moved and resized (ZoomView), with a save button
 * that keeps the new area in UserState, where the predictor overlay reads it, and stops the service.
 */
class PositionAdjustService : Service() {
    /**
     * Lazy, so the system service is looked up only after the service's context is attached, not
     * while the object is being built.
     */
    val windowManager by lazy { getSystemService(WINDOW_SERVICE) as WindowManager }
    lateinit var zoomView: ZoomView
    lateinit var binding: ViewHwAdjustButtonsBindingImpl

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        zoomView = ZoomView(this)
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_hw_adjust_buttons, null, false)
        binding.saveButton.setOnClickListener {
            UserState.setHandwritingDimen(zoomView.layerDimen)
            stopSelf()
        }
        windowManager.addView(zoomView, overlayParams(WindowManager.LayoutParams.MATCH_PARENT))
        windowManager.addView(binding.root, overlayParams(WindowManager.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        })
    }

    override fun onDestroy() {
        binding.root.removeFromWindow(windowManager)
        zoomView.removeFromWindow(windowManager)
        super.onDestroy()
    }

    /**
     * Both sizes come from one value, MATCH_PARENT or WRAP_CONTENT, and FLAG_NOT_FOCUSABLE leaves
     * key input to the app below. The qualified alpha is the service's own, since a plain alpha
     * inside apply would be the params' field.
     */
    private fun overlayParams(size: Int) = WindowManager.LayoutParams(
        size, size, overlayWindowType(UserSettings.showOnLockScreen),
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT,
    ).apply { alpha = this@PositionAdjustService.alpha }
}
