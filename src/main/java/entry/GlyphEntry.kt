package entry

/** A row of the Glyph table: a glyph's name and the bits of its lines (see glyph.GlyphCodes). */
data class GlyphEntry(val name: String, val lines: Long)
