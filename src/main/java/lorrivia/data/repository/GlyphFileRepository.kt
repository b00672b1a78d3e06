/*
 * All three methods suspend. The two save methods take streams such as the ones openStorageFile
 * returns, one method for each file kind.
 */
package lorrivia.data.repository

import java.io.InputStream

/** Opens a version's glyph files in the remote storage and saves their rows in the database. */
interface GlyphFileRepository {
    suspend fun openStorageFile(version: String, name: String): InputStream

    /** Saves glyph_line.csv: a glyph name and its line string a line. */
    suspend fun saveLineStream(stream: InputStream)

    /** Saves glyph.csv: a sequence of glyph names a line. */
    suspend fun saveSequenceStream(stream: InputStream)
}
