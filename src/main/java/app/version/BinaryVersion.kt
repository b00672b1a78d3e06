package app.version

/**
 * Stores a version of a binary format.
 *
 * A version consists of a list of numbers. The first number is referred
 * to as [major], second is referred to as [minor], third as [patch] and to the
 * rest as [extraComponents].
 *
 * @constructor Constructs [BinaryVersion] with provided numbers.
 * @property numbers All the numbers specifying this version. Number at index 0 is considered
 * major version, at index 1 minor, at index 2 patch and the rest of them extra.
 */
abstract class BinaryVersion(
    vararg val numbers: Int,
) {
    /** The first number specifying this version. Does not exist, then -1. */
    val major: Int = numbers.getOrNull(0) ?: -1

    /** The second number specifying this version. Does not exist, then -1. */
    val minor: Int = numbers.getOrNull(1) ?: -1

    /** The third number specifying this version. Does not exist, then -1. */
    val patch: Int = numbers.getOrNull(2) ?: -1

    /** All other numbers specifying this version. */
    val extraComponents: List<Int> =
        if (numbers.size > 3) {
            // Arrays longer than 1024 are rejected rather than truncated.
            if (numbers.size > 1024) {
                throw IllegalArgumentException(
                    "BinaryVersion with length more than 1024 are not " +
                        "supported. Provided length ${numbers.size}.",
                )
            }
            // toList copies the tail, so extraComponents keeps its contents if the numbers array
            // is changed later.
            numbers.asList().subList(3, numbers.size).toList()
        } else {
            emptyList()
        }

    /**
     * Whether this version is at least as higher as the passed version components.
     *
     * @param major The first number specifying this version
     * @param minor The second number specifying this version
     * @param patch The third number specifying this version
     * @return Whether this version is at least as higher as the passed
     *   versions.
     */
    fun isAtLeast(
        major: Int,
        minor: Int,
        patch: Int,
    ): Boolean {
        // Compares major, then minor, then patch, and ignores extra components. For 1.2.3,
        // isAtLeast(1, 2, 0) is true and isAtLeast(1, 3, 0) is false. A missing part counts as -1,
        // so version 1 fails isAtLeast(1, 0, 0).
        if (this.major > major) {
            return true
        }
        if (this.major < major) {
            return false
        }
        if (this.minor > minor) {
            return true
        }
        if (this.minor < minor) {
            return false
        }
        return this.patch >= patch
    }

    /**
     * Equality requires the same runtime class and compares the -1 defaults, so numbers [1] and
     * [1, -1, -1] are equal.
     */
    final override fun equals(other: Any?): Boolean {
        if (other == null || javaClass != other.javaClass) return false
        other as BinaryVersion

        return major == other.major &&
            minor == other.minor &&
            patch == other.patch &&
            extraComponents == other.extraComponents
    }

    /**
     * Uses the same fields as equals, so equal versions give equal hashes.
     */
    final override fun hashCode(): Int {
        var result = major
        result = 31 * result + minor + result
        result = 31 * result + patch + result
        result = 31 * result + extraComponents.hashCode() + result
        return result
    }

    /**
     * The simples string representation of this version e. g. "1.2.3.4.5", "1.2.3", "1.2". Does not
     * contain trailing -1 components, therefore "1.-1.-1" will be presented as "1". Will be presented as
     * "unknown" if completely empty, or the first number is -1
     */
    final override fun toString(): String {
        val versions = mutableListOf<Int>()
        for (number in numbers) {
            // Stops at the first -1 even in the middle of the list: [1, 2, -1, 4] prints as 1.2.
            if (number == -1) break
            versions.add(number)
        }
        return if (versions.isEmpty()) "unknown" else versions.joinToString(".")
    }
}
