package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for the ad service's banner view, which is not rebuilt here: it loads no ad and stays
 * an empty banner of the size it is given.
 */
class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var size: AdSize? = null
    private var unitId: String? = null

    fun setAdSize(size: AdSize) {
        this.size = size
        requestLayout()
    }

    /**
     * The id is kept but never read, and loadAd checks nothing; the SDK's loadAd fails when the ad
     * size or unit id is unset.
     */
    fun setAdUnitId(id: String) {
        unitId = id
    }

    /** Loads an ad: there is no ad service, so nothing arrives. */
    fun loadAd(request: AdRequest) {
    }

    /** Destroys the banner. */
    fun destroy() {
        removeAllViews()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val adSize = size ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val density = resources.displayMetrics.density
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density))
    }
}
