/*
 * Implements the glyph database for Room. The open helper is built around
 * GlyphDatabaseOpenDelegate, and changes are tracked on the Glyph and GlyphSequence tables.
 * Clearing empties both tables, and no type converters or auto-migrations are declared. The only
 * GlyphDao is created lazily and then shared between threads.
 */
package com.chibatching.lorrivia.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.GlyphDao
import schema.GlyphDatabaseOpenDelegate
import java.util.Collections

class GlyphDatabase_Impl : GlyphDatabase() {
    @Volatile
    private var _glyphDao: GlyphDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val openCallback = RoomOpenHelper(
            config,
            GlyphDatabaseOpenDelegate(this),
            "147cc1e35a1453371eca402bae027c99",
            "dcc6a33d182c136dc8898a0228f92f97"
        )
        val sqliteConfig = SupportSQLiteOpenHelper.Configuration(config.context, config.name, openCallback, false)
        // The !! makes this throw if the configuration carries no open-helper factory.
        return config.sqliteOpenHelperFactory!!.create(sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        // Only Glyph and GlyphSequence are observed; the empty maps mean there are no shadow
        // tables and no views to map.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "Glyph", "GlyphSequence")
    }

    override fun clearAllTables() {
        // Clears the same two tables the invalidation tracker watches.
        performClear(false, "Glyph", "GlyphSequence")
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // GlyphDao is registered with an empty list, so it needs no type converters.
        typeConvertersMap[GlyphDao::class.java] = Collections.emptyList()
        return typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet<Class<out AutoMigrationSpec>>()
    }

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> {
        return ArrayList<Migration>()
    }

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once the DAO exists,
     * and the second null check inside synchronized stops two racing threads from each building a
     * DAO.
     */
    override fun getGlyphDao(): GlyphDao {
        if (_glyphDao != null) {
            return _glyphDao!!
        } else {
            synchronized(this) {
                if (_glyphDao == null) {
                    _glyphDao = GlyphDao(this)
                }
                return _glyphDao!!
            }
        }
    }
}
