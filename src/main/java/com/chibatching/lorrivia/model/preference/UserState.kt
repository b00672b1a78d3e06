/*
 * Keeps runtime UI state as Kotpref properties keyed by property name in Kotpref's default file.
 * This state covers the positions and sizes of the button, the window and the handwriting area,
 * plus one-time flags such as isDataMigrated. The setter methods group related fields, but each
 * assignment is written separately.
 */
package com.chibatching.lorrivia.model.preference

import com.chibatching.lorrivia.R
import com.chibatching.kotpref.KotprefModel
import layer.LayerDimen

object UserState : KotprefModel() {
    /**
     * These defaults are pixel sizes read from dimension resources when the object is first
     * initialized.
     */
    var buttonX: Int by intPref(default = context.resources.getDimensionPixelSize(R.dimen.button_position_x_min))
    var buttonY: Int by intPref(default = context.resources.getDimensionPixelSize(R.dimen.button_position_y_min))
    var buttonLayerIsOpen: Boolean by booleanPref(default = false)
    var lastUiVisible: Boolean by booleanPref(default = false)
    var adsRemoved: Boolean by booleanPref(default = false)
    var windowHeight: Int by intPref(default = -1)
    var windowWidth: Int by intPref(default = -1)
    var handwritingHeight: Int by intPref(default = -1)
    var handwritingWidth: Int by intPref(default = -1)
    var handwritingX: Int by intPref(default = -1)
    var handwritingY: Int by intPref(default = -1)
    var isDataMigrated: Boolean by booleanPref(default = false)
    var dozeWhiteListRequested: Boolean by booleanPref(default = false)

    fun setHandwritingDimen(layerDimen: LayerDimen) {
        setHandwritingDimen(layerDimen.height, layerDimen.width, layerDimen.x, layerDimen.y)
    }

    fun setHandwritingDimen(height: Int, width: Int, x: Int, y: Int) {
        handwritingHeight = height
        handwritingWidth = width
        handwritingX = x
        handwritingY = y
    }

    fun setButtonPosition(x: Int, y: Int) {
        buttonX = x
        buttonY = y
    }

    /**
     * Takes width before height, the reverse of setHandwritingDimen's height-first order, so
     * callers must match each signature.
     */
    fun setWindowSize(width: Int, height: Int) {
        windowWidth = width
        windowHeight = height
    }
}
