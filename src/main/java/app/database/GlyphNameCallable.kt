/*
 * Wraps a single glyph-name lookup in a Callable; the name comes from the first cursor row.
 */
package app.database

import androidx.room.RoomSQLiteQuery
import dao.GlyphDao
import java.util.concurrent.Callable

/**
 * Runs [query] ("SELECT name FROM Glyph WHERE lines=?", bound) on the DAO's database and gives the
 * first name, or null when no glyph has those lines; the query is released afterwards. Only kind 0
 * is used.
 */
class GlyphNameCallable(
    private val glyphDao: GlyphDao,
    private val query: RoomSQLiteQuery,
    kind: Int,
) : Callable<String?> {
    override fun call(): String? = try {
        // use closes the cursor even when reading it throws.
        glyphDao.database.query(query, null).use { if (it.moveToFirst()) it.getString(0) else null }
    } finally {
        // finally releases the query whether the read succeeds or throws.
        query.release()
    }
}
