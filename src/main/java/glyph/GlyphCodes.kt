package glyph

/**
 * The lines of a glyph drawn on the 11 dots, named "a" to "k" in the glyph files. Each line between
 * two dots has its own bit, so a glyph's lines OR to one Long.
 */
object GlyphCodes {
    private const val DOTS = "abcdefghijk"

    /** The bit of the line between [from] and [to], the same in either direction. */
    fun bitOf(from: Char, to: Char): Long {
        val a = DOTS.indexOf(from)
        val b = DOTS.indexOf(to)
        require(a >= 0 && b >= 0 && a != b) { "no line from $from to $to" }
        val low = minOf(a, b)
        val high = maxOf(a, b)
        return 1L shl (high * (high - 1) / 2 + low)
    }
}
