package layer

/** Size and position of an overlay layer, in pixels; offsetX and offsetY are x and y as the predictor reads them. */
data class LayerDimen(val width: Int, val height: Int, val x: Int, val y: Int) {
    val offsetX get() = x
    val offsetY get() = y
}
