/*
 * Every pair of the 11 dots maps to one of bits 0 to 54.
 */
package glyph

/**
 * The lines of a glyph drawn on the 11 dots, named "a" to "k" in the glyph files. Each line between
 * two dots has its own bit, so a glyph's lines OR to one Long.
 */
object GlyphCodes {
    private const val DOTS = "abcdefghijk"

    /** The bit of the line between [from] and [to], the same in either direction. */
    fun bitOf(from: Char, to: Char): Long {
        val fromIndex = DOTS.indexOf(from)
        val toIndex = DOTS.indexOf(to)
        // An unknown letter, an upper-case letter, or a dot paired with itself throws
        // IllegalArgumentException.
        require(fromIndex >= 0 && toIndex >= 0 && fromIndex != toIndex) { "no line from $from to $to" }
        val low = minOf(fromIndex, toIndex)
        val high = maxOf(fromIndex, toIndex)
        // For example, a–b is bit 0, a–c is bit 1 (2*1/2+0), and j–k is bit 54 (10*9/2+9).
        return 1L shl (high * (high - 1) / 2 + low)
    }
}
