package r2

/** Stand-in for the ad service's banner size, in dp; d marks a size that follows the screen width. */
class h(val width: Int, val height: Int) {
    var d = false

    companion object {
        /** The standard banner. */
        val q = h(320, 50)
    }
}
