package delegates

import V1.e_2
import kotlin.reflect.KProperty

/** A remote config value under the property's name; [defaultValue] until one is fetched and activated. */
class KonfigValue(val defaultValue: Long) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Long =
        e_2.getString(property.name)?.toLong() ?: defaultValue
}
