/*
 * Holds the Room migrations for the notifications table, from version 3 to 4 and from 4 to 5. Each
 * step rebuilds the table rather than altering columns in place: it creates tmp with the new
 * schema, copies every row across with old columns mapped onto new ones, drops the old table and
 * renames tmp. The steps must run in that order, and a table already named tmp would make the
 * CREATE fail.
 */
package db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.AppLog

object NotificationMigrations {

    /**
     * Room chains these by their start and end versions, so a database at version 3 runs both in
     * turn to reach 5.
     */
    val migrations: Array<Migration> = arrayOf(
        /**
         * Renames "notification_id" to "id" and "image_preview_url" to "image_preview".
         */
        object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                AppLog.d("Migrating SQLite from $startVersion -> $endVersion")

                database.execSQL(
                    """CREATE TABLE tmp(id TEXT PRIMARY KEY NOT NULL,title TEXT,text TEXT,image_preview TEXT,link TEXT,type TEXT,date TEXT,anchor TEXT,image_url TEXT,read INTEGER NOT NULL DEFAULT 0)"""
                )
                // Columns pair by position, so notification_id fills id and image_preview_url
                // fills image_preview.
                database.execSQL(
                    """INSERT INTO tmp(id, title, text, image_preview, link, type, date, anchor, image_url, read) SELECT notification_id, title, text, image_preview_url, link, type, date, anchor, image_url, read FROM notifications"""
                )
                // The old table must go first, because tmp cannot take the name notifications
                // while it exists.
                database.execSQL("""DROP TABLE notifications""")
                database.execSQL("""ALTER TABLE tmp RENAME TO notifications""")
            }
        },

        /**
         * Deletes the "anchor" column.
         */
        object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                AppLog.d("Migrating SQLite from $startVersion -> $endVersion")

                database.execSQL(
                    """CREATE TABLE tmp(id TEXT PRIMARY KEY NOT NULL,title TEXT,text TEXT,image_preview TEXT,link TEXT,type TEXT,date TEXT,image_url TEXT,read INTEGER NOT NULL DEFAULT 0)"""
                )
                // Leaving anchor out of this copy is what removes it, since tmp has no such
                // column.
                database.execSQL(
                    """INSERT INTO tmp(id, title, text, image_preview, link, type, date, image_url, read) SELECT id, title, text, image_preview, link, type, date, image_url, read FROM notifications"""
                )
                database.execSQL("""DROP TABLE notifications""")
                database.execSQL("""ALTER TABLE tmp RENAME TO notifications""")
            }
        }
    )
}
