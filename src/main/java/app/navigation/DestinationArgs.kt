/*
 * Reads the web view destination's two required string arguments out of a navigation Bundle.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/** The web view destination's arguments: the page to load and the title it shows. */
data class DestinationArgs(val url: String, val title: String) : NavArgs {
    companion object {
        /**
         * Throws IllegalArgumentException that names the argument when url or title is absent or
         * null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DestinationArgs = DestinationArgs(
            requireNotNull(bundle.getString("url")) { "Argument \"url\" is missing" },
            requireNotNull(bundle.getString("title")) { "Argument \"title\" is missing" },
        )
    }
}
