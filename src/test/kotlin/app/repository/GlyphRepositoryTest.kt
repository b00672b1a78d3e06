/*
 * Exercises the glyph repository against a Room database built under Robolectric. One test saves
 * glyphs through the database source and looks their names up by line bits. The other saves
 * sequences and checks how the repository filters them by the slots already filled. Each instance
 * opens its own database handle, and tearDown closes it after every test.
 */
package app.repository

import android.content.Context
import android.os.CancellationSignal
import app.database.GlyphNameCallable
import app.db.GlyphDatabaseSource
import app.local.GlyphLocalDataSource
import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import com.chibatching.lorrivia.data.database.GlyphDatabase
import entry.GlyphEntry
import entry.GlyphSequenceEntry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GlyphRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The repository and the source below share this one handle, so writes made through the source
     * are visible to the repository.
     */
    private val database = Room.databaseBuilder(context, GlyphDatabase::class.java, "glyph.db").build()
    private val repository = GlyphRepository(GlyphLocalDataSource(database))
    private val source = GlyphDatabaseSource(database)

    @After
    fun tearDown() = database.close()

    /** As app.predictor's glyphLookup asks for the name of a glyph drawn. */
    private fun nameOf(lines: Long): String? = runBlocking {
        val glyphDao = database.getGlyphDao()
        // The second argument of acquire is the number of bind placeholders, which is one here for
        // lines=?.
        val query = RoomSQLiteQuery.acquire("SELECT name FROM Glyph WHERE lines=?", 1)
        query.bindLong(1, lines)
        // Runs the callable with no transaction and a fresh cancellation signal, and runBlocking
        // waits for the suspending result; the result is null when no glyph has these lines.
        CoroutinesRoom.execute(glyphDao.database, false, CancellationSignal(), GlyphNameCallable(glyphDao, query, 0))
    }

    @Test
    fun glyphNameCallableFindsAGlyphByItsLines() = runBlocking {
        // The database starts empty, so hasGlyphData stays false until glyphs are saved.
        assertFalse(repository.hasGlyphData())
        source.saveGlyphs(listOf(GlyphEntry("HUMAN", 5L), GlyphEntry("SELF", 6L)))

        assertTrue(repository.hasGlyphData())
        assertEquals("SELF", nameOf(6L))
        // No saved glyph has 7 as its lines value, so the lookup yields null rather than failing.
        assertNull(nameOf(7L))
    }

    @Test
    fun findMatchingSequencesNarrowsTheSequencesByTheFilledSlots() = runBlocking {
        // The entry whose first field is 2 never appears in the three-slot results below; only the
        // three entries with 3 take part.
        source.saveSequences(
            listOf(
                GlyphSequenceEntry(2, "HUMAN", "SELF", "", "", ""),
                GlyphSequenceEntry(3, "HUMAN", "SELF", "PEACE", "", ""),
                GlyphSequenceEntry(3, "HUMAN", "WAR", "PEACE", "", ""),
                GlyphSequenceEntry(3, "SELF", "WAR", "CHAOS", "", ""),
            )
        )

        // Empty strings mark open slots: with all three open, every three-part sequence comes
        // back, joined by commas and in saved order.
        assertEquals(
            listOf("HUMAN,SELF,PEACE", "HUMAN,WAR,PEACE", "SELF,WAR,CHAOS"),
            repository.findMatchingSequences(arrayOf("", "", "")),
        )
        assertEquals(listOf("HUMAN,SELF,PEACE", "HUMAN,WAR,PEACE"), repository.findMatchingSequences(arrayOf("HUMAN", "", "")))
        // A filled slot must match at its own position, so HUMAN first and WAR second leave
        // exactly one sequence.
        assertEquals(listOf("HUMAN,WAR,PEACE"), repository.findMatchingSequences(arrayOf("HUMAN", "WAR", "")))
        // HUMAN only ever appears in the first position, so asking for it in the third slot gives
        // an empty list.
        assertEquals(emptyList<String>(), repository.findMatchingSequences(arrayOf("", "", "HUMAN")))
    }
}
