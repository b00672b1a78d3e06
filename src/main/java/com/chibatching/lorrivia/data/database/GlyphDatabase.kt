/*
 * Room database whose only member hands out the glyph DAO, implemented by GlyphDatabase_Impl.
 */
package com.chibatching.lorrivia.data.database

import androidx.room.RoomDatabase
import dao.GlyphDao

abstract class GlyphDatabase : RoomDatabase() {

    abstract fun getGlyphDao(): GlyphDao
}
