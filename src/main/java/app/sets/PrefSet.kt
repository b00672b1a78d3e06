/*
 * Keeps a preference string set copy-on-write: reads use the edited copy if there is one, and the
 * first edit copies values into cache.
 */
package app.sets

/**
 * A string set of the preferences: [values] as last written, and [cache], the edited copy that
 * changes go to until PendingPrefsEditor writes the set and rebuilds [values] from [currentItems].
 */
class PrefSet(val values: MutableSet<String> = HashSet()) : AbstractMutableSet<String>() {
    var cache: MutableSet<String>? = null

    /** A copy of the items as edited, so rebuilding [values] from it keeps them. */
    fun currentItems(): Set<String> = HashSet(cache ?: values)

    /**
     * Creates the cache on first use; later edits reuse it.
     */
    private fun edited(): MutableSet<String> = cache ?: HashSet(values).also { cache = it }

    override val size: Int
        get() = (cache ?: values).size

    override fun add(element: String): Boolean = edited().add(element)

    /**
     * Iterating also creates the cache, so even a read through the iterator, such as contains,
     * starts an edit.
     */
    override fun iterator(): MutableIterator<String> = edited().iterator()
}
