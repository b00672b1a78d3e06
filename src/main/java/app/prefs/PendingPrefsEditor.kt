package app.prefs

import app.sets.PrefSet

import android.content.SharedPreferences.Editor

// Editor that writes staged string sets before apply() and commit()
class PendingPrefsEditor (private val delegate: Editor)
    : Editor {
    private val pendingSets = lazy(MapSupplier)

    /**
     * Staging the same name again replaces the earlier set, and the last one wins at flush.
     */
    fun stagePrefSet(name: String?, prefSet: PrefSet) {
        pendingSets.value[name] = prefSet
    }

    /**
     * Staged sets are put on the delegate first so they go out in the same write.
     */
    override fun apply() {
        flushPending()
        delegate.apply()
    }

    private fun flushPending() {
        pendingSets.value.keys.forEach { key: String? ->
            pendingSets.value[key]?.let {

                // The set is handed to the delegate before its values are rebuilt from
                // currentItems() and its cache reset.
                delegate.putStringSet(key, it)

                synchronized(it) {
                    val items = it.currentItems()
                    it.values.clear()
                    it.values.addAll(items)
                    it.cache = null
                }
            }
        }
        // Pending sets are emptied, so a later apply or commit does not write them again.
        pendingSets.value.clear()
    }

    /**
     * This and the put methods return the delegate, so an apply or commit chained after them skips
     * flushPending.
     */
    override fun clear(): Editor {
        return delegate.clear()
    }

    override fun commit(): Boolean {
        flushPending()
        return delegate.commit()
    }

    override fun putBoolean(key: String?, value: Boolean): Editor {
        return delegate.putBoolean(key, value)
    }

    override fun putFloat(key: String?, value: Float): Editor {
        return delegate.putFloat(key, value)
    }

    override fun putInt(key: String?, value: Int): Editor {
        return delegate.putInt(key, value)
    }

    override fun putLong(key: String?, value: Long): Editor {
        return delegate.putLong(key, value)
    }

    override fun putString(key: String?, value: String?): Editor {
        return delegate.putString(key, value)
    }

    override fun putStringSet(key: String?, values: MutableSet<String>?): Editor {
        return delegate.putStringSet(key, values)
    }

    override fun remove(key: String?): Editor {
        return delegate.remove(key)
    }
}
