/*
 * Only fetchRemoteVersion suspends; isUpdateAvailable answers at once from the version passed in.
 */
package lorrivia.data.repository

/** The glyph data version that the remote service offers, against the one stored here. */
interface GlyphVersionRepository {
    suspend fun fetchRemoteVersion(): Long

    fun isUpdateAvailable(remoteVersion: Long): Boolean
}
