/*
 * Checks that PreferenceConfigurator(10) parses a glyph line into a GlyphEntry and
 * PreferenceConfigurator(11) parses a sequence line into a GlyphSequenceEntry. Both return null
 * for a blank line.
 */
package settings

import entry.GlyphEntry
import entry.GlyphSequenceEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GlyphFileParsersTest {
    @Test
    fun aLineBecomesItsEntryAndABlankLineNothing() {
        // The lines a-b and b-c have the bits 1 and 4, whichever way they are drawn.
        assertEquals(GlyphEntry("HUMAN", 5L), PreferenceConfigurator(10)("HUMAN, abc"))
        // The same lines drawn in reverse order give the same bits, 5.
        assertEquals(GlyphEntry("SELF", 5L), PreferenceConfigurator(10)("SELF,cba"))
        // The count 2 comes from the two non-empty names, and the three empty fields stay empty
        // strings.
        assertEquals(GlyphSequenceEntry(2, "HUMAN", "SELF", "", "", ""), PreferenceConfigurator(11)("HUMAN,SELF,,,"))
        // A whitespace-only line also parses to null.
        assertNull(PreferenceConfigurator(10)(" "))
        assertNull(PreferenceConfigurator(11)(""))
    }
}
