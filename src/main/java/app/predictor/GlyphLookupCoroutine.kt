/*
 * Looks up a glyph name by its number of lines in the Glyph table and passes any found name to
 * saveName on the main dispatcher. When the current index has already passed the last word, or no
 * row matches, it sets the search state to FINISHED and stops.
 */
package app.predictor

import android.os.CancellationSignal
import dao.GlyphDao
import app.database.GlyphNameCallable
import timber.log.Timber
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.glyphLookup(viewModel: PredictorViewModel, lines: Long) {
    val position = viewModel.index.value ?: return
    val wordCount = viewModel.words.value?.size ?: 0
    // With three words, an index of 3 means no slot is left to fill.
    if (position >= wordCount) {
        viewModel.state.value = SearchState.FINISHED
        return
    }
    val glyphDao: GlyphDao = viewModel.repository.database.getGlyphDao()
    // The query has one argument slot, which is filled with the line count on the next line.
    val query = RoomSQLiteQuery.acquire("SELECT name FROM Glyph WHERE lines=?", 1)
    query.bindLong(1, lines)
    val name: String? = CoroutinesRoom.execute(
        glyphDao.database, false,
        CancellationSignal(),
        GlyphNameCallable(glyphDao, query, 0)
    )
    if (name == null) {
        viewModel.state.value = SearchState.FINISHED
        return
    }
    Timber.tag("PredictorViewModel")
    Timber.d("inputted glyph name: $name")
    // saveName writes LiveData through value, which must happen on the main thread.
    viewModel.launch(Dispatchers.Main) {
        saveName(name, viewModel)
    }
}
