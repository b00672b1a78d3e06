/*
 * Wraps an Editor so that PrefSet objects can be staged by name and handed to the inner editor
 * only when apply or commit runs. stagePrefSet records each set in a map that is created on first
 * use. flushPending puts every staged set into the delegate, rebuilds each set's values from
 * currentItems() under that set's lock, and then empties the map. Every other Editor call goes
 * straight to the delegate.
 */
package app.prefs

import app.sets.PrefSet

import android.content.SharedPreferences.Editor

// Editor that writes staged string sets before apply() and commit()
class PendingPrefsEditor (private val delegate: Editor)
    : Editor {
    private val pendingSets = lazy(MapSupplier)

    fun stagePrefSet(name: String?, prefSet: PrefSet) {
        // A second stage under the same name replaces the first, so only the last set staged for a
        // name is written.
        pendingSets.value[name] = prefSet
    }

    override fun apply() {
        flushPending()
        delegate.apply()
    }

    private fun flushPending() {
        pendingSets.value.keys.forEach { key: String? ->
            pendingSets.value[key]?.let {

                delegate.putStringSet(key, it)

                // Locking on the set makes reading currentItems and rewriting values one step for
                // any other code that also synchronizes on the same set.
                synchronized(it) {
                    val items = it.currentItems()
                    it.values.clear()
                    it.values.addAll(items)
                    // cache is reset to null only after values holds the current items.
                    it.cache = null
                }
            }
        }
        // Emptying the map stops a later apply or commit from writing the same sets again.
        pendingSets.value.clear()
    }

    /**
     * This and the put methods return this editor, so an apply or commit chained after them still
     * runs flushPending.
     */
    override fun clear(): Editor {
        delegate.clear()
        return this
    }

    override fun commit(): Boolean {
        // As in apply, the staged sets reach the delegate before it commits, and the result is the
        // delegate's own.
        flushPending()
        return delegate.commit()
    }

    override fun putBoolean(key: String?, value: Boolean): Editor {
        delegate.putBoolean(key, value)
        return this
    }

    override fun putFloat(key: String?, value: Float): Editor {
        delegate.putFloat(key, value)
        return this
    }

    override fun putInt(key: String?, value: Int): Editor {
        delegate.putInt(key, value)
        return this
    }

    override fun putLong(key: String?, value: Long): Editor {
        delegate.putLong(key, value)
        return this
    }

    override fun putString(key: String?, value: String?): Editor {
        delegate.putString(key, value)
        return this
    }

    override fun putStringSet(key: String?, values: MutableSet<String>?): Editor {
        delegate.putStringSet(key, values)
        return this
    }

    override fun remove(key: String?): Editor {
        delegate.remove(key)
        return this
    }
}
