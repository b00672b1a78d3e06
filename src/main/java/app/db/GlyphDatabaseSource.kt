/*
 * Passes parsed glyph and sequence entries straight to the glyph DAO's replace methods.
 */
package app.db

import com.chibatching.lorrivia.data.database.GlyphDatabase
import entry.GlyphEntry
import entry.GlyphSequenceEntry

/** Writes the rows of an update's glyph files. */
class GlyphDatabaseSource(private val database: GlyphDatabase) {

    /**
     * Gets the DAO from the database on each call.
     */
    suspend fun saveGlyphs(entries: List<GlyphEntry>) = database.getGlyphDao().replaceGlyphs(entries)

    suspend fun saveSequences(entries: List<GlyphSequenceEntry>) = database.getGlyphDao().replaceSequences(entries)
}
