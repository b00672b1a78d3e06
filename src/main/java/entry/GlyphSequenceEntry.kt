/*
 * glyphs is worked out anew from the five slots on each read.
 */
package entry

/**
 * A row of the GlyphSequence table: a sequence of [num] glyph names, the unused slots blank.
 */
data class GlyphSequenceEntry(
    val num: Int,
    val glyph1: String,
    val glyph2: String,
    val glyph3: String,
    val glyph4: String,
    val glyph5: String,
) {
    /**
     * num 2 gives glyph1 and glyph2, a num above 5 gives all five, and a negative num throws.
     */
    val glyphs: List<String>
        get() = listOf(glyph1, glyph2, glyph3, glyph4, glyph5).take(num)
}
