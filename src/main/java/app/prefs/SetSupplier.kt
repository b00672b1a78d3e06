/*
 * Returns the same wrapped set on every call, typed as MutableSet<String>.
 */
package app.prefs

class SetSupplier (private val set: MutableSet<*>) : () -> MutableSet<String> {
    override fun invoke(): MutableSet<String> {
        return set as MutableSet<String>
    }
}
