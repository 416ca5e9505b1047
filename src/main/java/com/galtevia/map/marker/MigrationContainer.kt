package com.galtevia.map.marker

import androidx.room.migration.Migration
import logging.LogWriter
import java.util.LinkedHashMap
import java.util.TreeMap

/**
 * Registry of Room migrations, keyed first by start version and then by end version.
 */
class MigrationContainer {
    /**
     * A set of available migrations. The first key is the `startVersion` and the second key is
     * the `endVersion`.
     */
    var a: LinkedHashMap<Int, TreeMap<Int, Migration>> = LinkedHashMap()

    /**
     * Adds the given migrations to the list of available migrations. If 2 migrations have the same
     * start-end
     * versions, then the latter migration overrides the previous one.
     *
     * @param migrations List of available migrations.
     */
    fun addMigrations(vararg migrations: Migration) {
        for (migration in migrations) {
            val startVersion = migration.startVersion
            val endVersion = migration.endVersion
            val targetMap = a.getOrPut(startVersion) { TreeMap() }
            // A duplicate start/end pair only logs a warning, and the later migration replaces the
            // earlier one.
            if (targetMap.containsKey(endVersion)) {
                LogWriter.warn("ROOM", "Overriding migration " + targetMap[endVersion]
                        + " with " + migration)
            }
            targetMap[endVersion] = migration
        }
    }
}
