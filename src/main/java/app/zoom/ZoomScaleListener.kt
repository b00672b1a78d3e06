/*
 * Handles pinch gestures for a ZoomView. Each scale step resizes the layer by the detector's
 * factor while keeping its center fixed, then lays out the dots again and redraws. Returning true
 * from onScaleBegin lets the detector go on to report scale steps.
 */
package app.zoom

import android.view.ScaleGestureDetector

class ZoomScaleListener(private val view: ZoomView) : ScaleGestureDetector.OnScaleGestureListener {
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return true
    }
    override fun onScaleEnd(detector: ScaleGestureDetector) {}
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // scale around the center of the layer
        val newHeight = view.layerHeight * detector.scaleFactor
        val newWidth = view.layerWidth * detector.scaleFactor
        val widthDiff = view.layerWidth - newWidth
        val heightDiff = view.layerHeight - newHeight
        // Example: a layer 200 wide at factor 1.1 becomes 220 wide, widthDiff is -20, and offsetX
        // moves left by 10, so the center stays where it was.
        view.offsetX += widthDiff / 2
        view.offsetY += heightDiff / 2
        view.layerWidth = newWidth
        view.layerHeight = newHeight
        // lay out the dots for the new size
        view.layoutDots(newWidth, newHeight)
        view.invalidate()
        return true
    }
}
