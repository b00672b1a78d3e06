/*
 * Creates a new, empty map from name to PrefSet each time it is invoked.
 */
package app.prefs

import app.sets.PrefSet

object MapSupplier : () -> HashMap<String?, PrefSet> {
    override fun invoke(): HashMap<String?, PrefSet> { return HashMap() }
}
