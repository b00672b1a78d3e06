/*
 * Decides whether a newer glyph data set exists by comparing the remote config's version with the
 * stored one.
 */
package app.repository

import app.billing.ProfileInstallerHelper
import com.chibatching.lorrivia.data.entity.preference.GlyphDataInfo
import lorrivia.data.repository.GlyphVersionRepository
import u3.D_2

/** The glyph data version: the remote one from the remote config, the local one in GlyphDataInfo. */
class SettingsRepository(
    private val settings: D_2,
    private val profileInstallerHelper: ProfileInstallerHelper,
) : GlyphVersionRepository {

    /**
     * Fetched again on each call.
     */
    override suspend fun fetchRemoteVersion(): Long = profileInstallerHelper.fetchRemoteGlyphDataVersion().toLong()

    /**
     * Example: remote 5 against local 4 gives true; 4 against 4 gives false, so only a strictly
     * newer version counts.
     */
    override fun isUpdateAvailable(remoteVersion: Long): Boolean = remoteVersion > GlyphDataInfo.glyphDataVersion
}
