/*
 * Pair i takes its key from index 2*i and its value from 2*i+1, so size 2 with a, 1, b, 2 gives
 * {a=1, b=2}; a repeated key keeps its last value.
 */
package immutable

/** A map built from an array of alternating keys and values. */
class ArrayBackedMap private constructor() : HashMap<String, Any?>() {
    companion object {
        @JvmStatic
        fun create(size: Int, keysAndValues: Array<Any?>, builder: Any?): ArrayBackedMap =
            ArrayBackedMap().apply {
                for (i in 0 until size) put(keysAndValues[2 * i] as String, keysAndValues[2 * i + 1])
            }
    }
}
