/*
 * Answers glyph queries from the local database through its DAO. Example: words ["A", ""] keeps
 * the two-glyph sequence [A, B] as "A,B" but drops [C, A], since slot 0 must be A.
 */
package app.local

import com.chibatching.lorrivia.data.database.GlyphDatabase

/** Reads the glyph sequences for the predictor and the main menu. */
class GlyphLocalDataSource(val database: GlyphDatabase) {

    /**
     * Example: an empty glyph table gives false.
     */
    suspend fun hasGlyphData(): Boolean = database.getGlyphDao().countGlyphs() > 0

    /**
     * The sequences of as many glyphs as [words] has slots that hold every filled slot's glyph in
     * that slot, each as its glyph names joined by commas.
     */
    suspend fun findMatchingSequences(words: Array<String>): List<String> =
        database.getGlyphDao().findSequences(words.size)
            .map { it.glyphs }
            .filter { glyphs -> words.indices.all { words[it].isBlank() || words[it] == glyphs[it] } }
            .map { it.joinToString(",") }
}
