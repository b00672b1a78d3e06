package glyph.config

import android.util.Log

import delegates.KonfigValue

import konfig.KonfigRegistry
import konfig.RemoteKonfig

object GlyphDataConfig : RemoteKonfig {
    /**
     * Defaults to 27. The first registration of "glyphDataVersion" wins, so this default applies
     * only if nothing registered that key earlier.
     */
    val glyphDataVersion: Long by KonfigValue(27).also { delegate ->
        // Registers the default under the key; a key that is already taken only logs a warning.
        val defaults = KonfigRegistry.defaults
        if (defaults.containsKey("glyphDataVersion")) {
            Log.w(
                "RemoteKonfig",
                "Key glyphDataVersion of " + GlyphDataConfig::class.java.simpleName + " is already registered."
            )
        } else {
            defaults["glyphDataVersion"] = delegate.defaultValue
        }
    }
}
