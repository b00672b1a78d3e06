package layer

/** Size and position of an overlay layer, in pixels. */
data class LayerDimen(val width: Int, val height: Int, val x: Int, val y: Int)
