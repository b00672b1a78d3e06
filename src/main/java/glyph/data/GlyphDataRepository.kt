package glyph.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Brings the remote config values, the glyph data version among them, up to date. */
object GlyphDataRepository {
    /** Fetches the values. */
    fun prepare() = FirebaseRemoteConfig.fetch()

    /** Activates the fetched values. */
    fun sync() = FirebaseRemoteConfig.activate()
}
