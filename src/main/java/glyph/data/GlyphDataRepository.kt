package glyph.data

import V1.e_2

/** Brings the remote config values, the glyph data version among them, up to date. */
object GlyphDataRepository {
    /** Fetches the values. */
    fun prepare() = e_2.b()

    /** Activates the fetched values. */
    fun sync() = e_2.a()
}
