/*
 * Passes schema version 1 to RoomOpenHelper, which calls createAllTables for a new file and
 * dropAllTables when the tables are rebuilt. onCreate and onOpen add nothing.
 */
package schema

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Schema version 1 of GlyphDatabase: Glyph holds each glyph's name and the bits of its lines,
 * GlyphSequence each sequence of one to five glyph names with its length in num.
 */
class GlyphDatabaseOpenDelegate(database: RoomDatabase) : RoomOpenHelper.Delegate(1) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // name is the primary key, so GlyphDao's INSERT OR REPLACE puts a later row in place of an
        // earlier one with the same name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Glyph` (`name` TEXT NOT NULL, `lines` INTEGER NOT NULL, PRIMARY KEY(`name`))")
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `GlyphSequence` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`num` INTEGER NOT NULL, `glyph1` TEXT NOT NULL, `glyph2` TEXT NOT NULL, `glyph3` TEXT NOT NULL, " +
                "`glyph4` TEXT NOT NULL, `glyph5` TEXT NOT NULL)"
        )
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Glyph`")
        db.execSQL("DROP TABLE IF EXISTS `GlyphSequence`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {}
}
