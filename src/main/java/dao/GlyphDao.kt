/*
 * Works on the database by hand: every method runs its SQL through CoroutinesRoom.execute, with
 * reads outside a transaction and writes inside one. Both replace methods go through replace,
 * which empties the table and then inserts each entry with one compiled statement, so the table
 * ends up holding just the given list.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import entry.GlyphEntry
import entry.GlyphSequenceEntry
import java.util.concurrent.Callable

/** Reads and replaces the rows of GlyphDatabase's Glyph and GlyphSequence tables. */
class GlyphDao(val database: RoomDatabase) {

    /**
     * COUNT(*) yields one row even for an empty table, so an empty table gives 0 from that row;
     * the else branch covers only a cursor with no row.
     */
    suspend fun countGlyphs(): Int = CoroutinesRoom.execute(database, false, Callable {
        database.query("SELECT COUNT(*) FROM Glyph", null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
    })

    /** The sequences of [num] glyphs. */
    suspend fun findSequences(num: Int): List<GlyphSequenceEntry> = CoroutinesRoom.execute(database, false, Callable {
        database.query(
            "SELECT num, glyph1, glyph2, glyph3, glyph4, glyph5 FROM GlyphSequence WHERE num = ?", arrayOf(num)
        ).use { cursor ->
            List(cursor.count) {
                // Each index of the new list moves the cursor to that row, and no matching
                // sequence gives an empty list.
                cursor.moveToPosition(it)
                GlyphSequenceEntry(
                    cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5),
                )
            }
        }
    })

    /** Puts [entries] in place of all glyphs, in one transaction. */
    suspend fun replaceGlyphs(entries: List<GlyphEntry>) =
        replace("Glyph", "INSERT OR REPLACE INTO Glyph (name, lines) VALUES (?, ?)", entries) { statement, entry ->
            statement.bindString(1, entry.name)
            statement.bindLong(2, entry.lines)
        }

    /** Puts [entries] in place of all sequences, in one transaction. */
    suspend fun replaceSequences(entries: List<GlyphSequenceEntry>) = replace(
        "GlyphSequence",
        "INSERT INTO GlyphSequence (num, glyph1, glyph2, glyph3, glyph4, glyph5) VALUES (?, ?, ?, ?, ?, ?)",
        entries,
    ) { statement, entry ->
        statement.bindLong(1, entry.num.toLong())
        // glyph1 to glyph5 bind to parameters 2 to 6. All five are bound, blanks included, because
        // the columns are NOT NULL.
        listOf(entry.glyph1, entry.glyph2, entry.glyph3, entry.glyph4, entry.glyph5)
            .forEachIndexed { i, glyph -> statement.bindString(i + 2, glyph) }
    }

    private suspend fun <T> replace(
        table: String,
        insertSql: String,
        entries: List<T>,
        bind: (SupportSQLiteStatement, T) -> Unit,
    ) = CoroutinesRoom.execute(database, true, Callable {
        database.runInTransaction {
            // Every row is deleted before the inserts. If an insert throws, runInTransaction ends
            // without success and the deleted rows come back.
            database.compileStatement("DELETE FROM $table").executeUpdateDelete()
            val insert = database.compileStatement(insertSql)
            for (entry in entries) {
                bind(insert, entry)
                insert.executeInsert()
            }
        }
    })
}
