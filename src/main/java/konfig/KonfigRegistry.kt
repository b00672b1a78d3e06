/*
 * One mutable map shared by all callers; registering a key again overwrites its default.
 */
package konfig

/** The default of each remote config key, as the config objects register them. */
object KonfigRegistry {
    val defaults = HashMap<String, Any>()
}
