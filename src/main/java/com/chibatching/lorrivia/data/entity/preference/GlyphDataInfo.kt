/*
 * Persists one integer preference, glyphDataVersion, through Kotpref.
 */
package com.chibatching.lorrivia.data.entity.preference

import com.chibatching.kotpref.KotprefModel

object GlyphDataInfo : KotprefModel() {
    var glyphDataVersion by intPref()
}
