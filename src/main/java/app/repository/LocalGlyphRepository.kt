/*
 * Imports one glyph data version from file storage into the database. openStorageFile opens a
 * named file of that version on the IO dispatcher. Each save method reads a whole stream into
 * entries and then replaces the stored rows with them.
 */
package app.repository

import app.db.GlyphDatabaseSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lorrivia.data.repository.GlyphFileRepository
import settings.PreferenceConfigurator
import storage.RemoteFileStorage
import java.io.InputStream

/**
 * Opens a version's glyph files in the file storage and saves their rows, parsed by
 * PreferenceConfigurator kinds 10 (glyph lines) and 11 (sequences), in place of the old ones.
 */
class LocalGlyphRepository(
    private val databaseSource: GlyphDatabaseSource,
    private val storage: RemoteFileStorage,
) : GlyphFileRepository {

    override suspend fun openStorageFile(version: String, name: String): InputStream =
        withContext(Dispatchers.IO) { storage.open(version, name) }

    /**
     * The whole stream is parsed before anything is saved, so a read failure saves nothing.
     */
    override suspend fun saveLineStream(stream: InputStream) = databaseSource.saveGlyphs(parse(stream, 10))

    override suspend fun saveSequenceStream(stream: InputStream) = databaseSource.saveSequences(parse(stream, 11))

    /** Each non-blank line of [stream] as the entry that [kind] makes of it. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> parse(stream: InputStream, kind: Int): List<T> = withContext(Dispatchers.IO) {
        // useLines closes the reader, and so the stream, even on failure. Lines the parser turns
        // into null are dropped. A new parser is made for every line. The cast is unchecked, so
        // kind must produce the entry type the save method expects.
        stream.bufferedReader().useLines { lines -> lines.mapNotNull { PreferenceConfigurator(kind)(it) as T? }.toList() }
    }
}
