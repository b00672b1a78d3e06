/*
 * Looks the value up on every read, so a newly activated value shows at once; the string "42"
 * gives 42.
 */
package delegates

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.reflect.KProperty

/** A remote config value under the property's name; [defaultValue] until one is fetched and activated. */
class KonfigValue(val defaultValue: Long) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Long =
        FirebaseRemoteConfig.getString(property.name)?.toLong() ?: defaultValue
}
