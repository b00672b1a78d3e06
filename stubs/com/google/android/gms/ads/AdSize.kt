package com.google.android.gms.ads

/** Stand-in for the ad service's banner size, in dp; isAdaptive marks a size that follows the screen width. */
class AdSize(val width: Int, val height: Int) {
    var isAdaptive = false

    companion object {
        /** The standard banner. */
        val BANNER = AdSize(320, 50)
    }
}
