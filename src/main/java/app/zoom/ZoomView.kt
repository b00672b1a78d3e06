/*
 * Draws an editable rectangle, the layer, with a fixed pattern of eleven dot outlines and a corner
 * button, and lets the user move and resize it by touch. Position and size start from
 * context.layerDimen() and are read back as whole numbers through layerDimen. A single finger
 * dragged from the corner button resizes the layer around its horizontal center, and a drag from
 * anywhere else moves it vertically. Two or more pointers go to a ScaleGestureDetector whose
 * ZoomScaleListener changes the same public fields. Every size change calls layoutDots, so the dot
 * positions and radius follow the new size.
 */
package app.zoom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.core.content.ContextCompat

import layer.LayerDimen

import app.util.layerDimen

import com.chibatching.lorrivia.R
import com.chibatching.lorrivia.model.preference.UserState

class ZoomView(context: Context) : View(context) {
    private val dotPaint: Paint
    private val borderPaint: Paint
    private val backgroundPaint: Paint
    /**
     * One Point per offset pair, relative to the layer's top-left corner; onDraw adds offsetX and
     * offsetY.
     */
    private val dots = ArrayList<Point>(ZoomView.dotXOffsets.size)
    private var dotRadius: Float = 0.0f
    /**
     * The drawable is decoded only on first use, and it must be a BitmapDrawable or the cast
     * throws.
     */
    private val cornerButtonLazy = lazy { (ContextCompat.getDrawable(context, R.drawable.edit_corner) as BitmapDrawable).bitmap }
    private val cornerButton: Bitmap get() { return cornerButtonLazy.value }
    private val density = resources.displayMetrics.density
    /**
     * Also used as the border stroke width; the corner button is inset by half of it.
     */
    private val cornerMargin = 2.5f * density
    private var resizing = false
    /**
     * Set by any multi-pointer event and cleared only on ACTION_UP, so a finger still down after a
     * pinch does not drag the layer.
     */
    private var scaling = false
    private var lastTouch: Float = 0.0f
    private val scaleDetector: ScaleGestureDetector = ScaleGestureDetector(context, ZoomScaleListener(this))
    /**
     * offsetX and offsetY give the layer's top-left corner in view pixels, and layerWidth and
     * layerHeight give its size; ZoomScaleListener writes all four.
     */
    var offsetX: Float
    var offsetY: Float
    var layerHeight: Float
    var layerWidth: Float

    val layerDimen: LayerDimen get() {
        // Each float is truncated toward zero, so a width of 199.8 gives 199.
        return LayerDimen(layerWidth.toInt(), layerHeight.toInt(), offsetX.toInt(), offsetY.toInt())
    }

    init {
        dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        dotPaint.isAntiAlias = true
        dotPaint.style = Paint.Style.STROKE
        dotPaint.strokeWidth = 2 * density
        dotPaint.color = Color.WHITE
        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        borderPaint.isAntiAlias = true
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = cornerMargin
        borderPaint.color =  ContextCompat.getColor(context, R.color.dataColor)
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color =  ContextCompat.getColor(context, R.color.colorPrimary)
        // The names follow the same order as the arguments layerDimen passes to LayerDimen.
        val (width, height, x, y) = this.context.layerDimen()
        offsetX = x.toFloat()
        offsetY = y.toFloat()
        this.layerHeight = height.toFloat()
        this.layerWidth = width.toFloat()
        // Dots must exist before the first draw.
        layoutDots(this.layerWidth, this.layerHeight)
    }

    fun layoutDots(newWidth: Float, newHeight: Float) {
        val widthScale = newWidth / resources.getDimension(R.dimen.resize_area_width)
        val heightScale = newHeight / resources.getDimension(R.dimen.resize_area_height)
        // The larger of the two size ratios to the resize area wins. Example: a width ratio of 1.2
        // and a height ratio of 0.9 give a scale of 1.2.
        val scale = if (widthScale > heightScale) widthScale else heightScale
        // Half the space left over by the scaled pattern goes on each side. Example: with density
        // 2, scale 1 and width 600, the pattern spans 520 and widthOffset is 40.
        val widthOffset = (newWidth - ZoomView.maxXOffset * density * scale) / 2
        val heightOffset = (newHeight - ZoomView.maxYOffset * density * scale) / 2
        dots.clear()
        // 0..10 is inclusive, so it covers all eleven entries of each offset array.
        for (i: Int in 0..10) {
            dots.add(Point(
                (ZoomView.dotXOffsets[i] * density * scale + widthOffset).toInt(),
                (ZoomView.dotYOffsets[i] * density * scale + heightOffset).toInt()
            ))
        }
        // The radius grows with the same scale as the dot spacing.
        dotRadius = scale * resources.getDimension(R.dimen.remap_dot_radius)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The background is filled, then the border is stroked over the same rectangle, then the
        // dots are drawn, then the button on top.
        canvas.drawRect(Rect(offsetX.toInt(), offsetY.toInt(),
            offsetX.toInt() + layerWidth.toInt(), offsetY.toInt() + layerHeight.toInt()), backgroundPaint)
        canvas.drawRect(Rect(offsetX.toInt(), offsetY.toInt(),
            offsetX.toInt() + layerWidth.toInt(), offsetY.toInt() + layerHeight.toInt()), borderPaint)
        dots.forEach {
            canvas.drawCircle(it.x + offsetX, it.y + offsetY, dotRadius, dotPaint)
        }
        // Puts the button at the layer's top-right corner, inset from the right and top edges by
        // half the border width.
        canvas.drawBitmap(cornerButton, layerWidth - cornerButton.width + offsetX - cornerMargin / 2, offsetY + cornerMargin / 2, dotPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchX = event.x
        val touchY = event.y
        if (event.pointerCount > 1) {
            // more than one pointer: hand the event to the scale detector
            scaling = true
            // This returns before the switch below, so no invalidate runs here; ZoomScaleListener
            // invalidates by itself.
            return scaleDetector.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                performClick()
                // touching the corner button starts a resize, anything else moves the layer vertically
                if (touchX > layerWidth + offsetX - cornerButton.width && touchY < offsetY + cornerButton.height) {
                    resizing = true
                    // lastTouch holds an x coordinate while resizing and a y coordinate while
                    // moving, so its meaning follows resizing.
                    lastTouch = touchX
                } else {
                    resizing = false
                    lastTouch = touchY
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!resizing) {
                    if (!scaling) {
                        // Moving the finger up gives a positive diffY, which lowers offsetY, so
                        // the layer follows the finger.
                        val diffY = lastTouch - touchY
                        offsetY -= diffY
                        lastTouch = touchY
                    }
                } else {
                    // resize while keeping the layer centered horizontally
                    val scale = 1 - (lastTouch - touchX) / (layerWidth + offsetX)
                    val heightDiff = (layerHeight - layerHeight * scale) * 2
                    val widthDiff = (layerWidth - layerWidth * scale) * 2
                    // The change applies only if both sides stay above twice the button size and
                    // the width stays below UserState.windowWidth; otherwise the size is kept, but
                    // lastTouch still advances.
                    if (layerHeight - heightDiff > cornerButton.height * 2 && layerWidth - widthDiff > cornerButton.width * 2 && layerWidth - widthDiff < UserState.windowWidth) {
                        offsetX += widthDiff / 2
                        layerHeight -= heightDiff
                        layerWidth -= widthDiff
                        layoutDots(layerWidth, layerHeight)
                    }
                    lastTouch = touchX
                }
            }
            MotionEvent.ACTION_UP -> {
                // Clears both modes so the next press starts a fresh gesture.
                resizing = false
                scaling = false
            }
            else -> {
            }
        }
        // Every single-pointer event redraws and is consumed, even one that changes nothing.
        invalidate()
        return true
    }

    companion object {
        /**
         * Entry i of each array forms one dot in density-independent units, so both arrays must
         * hold the same eleven entries.
         */
        internal val dotXOffsets = intArrayOf(
            130, 0, 260, 65, 195, 130, 65, 195, 0, 260, 130
        )
        internal val dotYOffsets = intArrayOf(
            0, 79, 79, 118, 118, 157, 196, 196, 235, 235, 313
        )
        /**
         * The pattern's extent, used by layoutDots to center it; the non-null assertion holds
         * because both arrays are non-empty.
         */
        private val maxXOffset = dotXOffsets.maxOrNull()!!
        private val maxYOffset = dotYOffsets.maxOrNull()!!
    }
}
