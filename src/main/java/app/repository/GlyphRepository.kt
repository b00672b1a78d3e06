/*
 * Forwards glyph queries to the local data source and exposes its database.
 */
package app.repository

import app.local.GlyphLocalDataSource

/** The glyph data as the main menu and the predictor see it. */
class GlyphRepository(private val localDataSource: GlyphLocalDataSource) {

    /** The database the predictor looks drawn glyphs up in. */
    val database get() = localDataSource.database

    suspend fun hasGlyphData(): Boolean = localDataSource.hasGlyphData()

    /**
     * Example: words ["", ""] returns every two-glyph sequence.
     */
    suspend fun findMatchingSequences(words: Array<String>): List<String> = localDataSource.findMatchingSequences(words)
}
