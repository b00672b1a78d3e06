/*
 * Checks BinaryVersion through two small subclasses. isAtLeast compares the first three numbers in
 * order and ignores the fourth. Equality, hashing and text treat missing numbers as -1, and
 * equality also tells subclasses apart.
 */
package app.version

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BinaryVersionTest {
    /**
     * Two subclasses that are otherwise identical let the test show that equality also depends on
     * the concrete class.
     */
    private class Version(vararg numbers: Int) : BinaryVersion(*numbers)
    private class OtherVersion(vararg numbers: Int) : BinaryVersion(*numbers)

    @Test
    fun comparesMajorThenMinorThenPatch() {
        val version = Version(1, 2, 3, 4)
        assertTrue(version.isAtLeast(1, 2, 3))
        assertTrue(version.isAtLeast(0, 9, 9))
        assertTrue(version.isAtLeast(1, 1, 9))
        assertFalse(version.isAtLeast(1, 3, 0))
        assertFalse(version.isAtLeast(1, 2, 4))
        /**
         * A version given only its major part fails against 1.0.0, which fits its missing minor
         * counting as -1.
         */
        assertFalse(Version(1).isAtLeast(1, 0, 0))
    }

    @Test
    fun equalityCountsMissingPartsAsMinusOne() {
        assertEquals(Version(1), Version(1, -1, -1))
        assertEquals(Version(1).hashCode(), Version(1, -1, -1).hashCode())
        assertNotEquals(Version(1, 2, 3, 4), Version(1, 2, 3, 5))
        assertNotEquals(Version(1, 2), OtherVersion(1, 2))
        // From 1, 2, -1, 4 the text is "1.2": neither the -1 nor the number after it appears.
        assertEquals("1.2", Version(1, 2, -1, 4).toString())
        assertEquals("unknown", Version().toString())
    }
}
