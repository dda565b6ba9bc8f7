/*
 * Builds a single-process DataStore from a file supplier, serializer and scope, wrapping the
 * migrations into its only initializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.datastore.core

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler

import java.io.File

import kotlinx.coroutines.CoroutineScope

object b_2 {
    /**
     * Creates a single-process data store that runs the given migrations.
     */
    fun <T : Any> a(
        serializer: Serializer<T>,
        corruptionHandler: ReplaceFileCorruptionHandler<T>?,
        migrations: List<DataMigration<T>>,
        scope: CoroutineScope,
        produceFile: Function0<File>,
    ): DataStore<T> {
        // A null corruption handler becomes a no-op handler, and produceFile is passed on
        // uncalled, so the store decides when the file is resolved.
        return SingleProcessDataStore<T>(
            produceFile,
            serializer,
            listOf(DataMigrationInitializer.getInitializer(migrations)),
            corruptionHandler ?: androidx.datastore.core.handlers.NoOpCorruptionHandler<T>(),
            scope,
        )
    }
}
