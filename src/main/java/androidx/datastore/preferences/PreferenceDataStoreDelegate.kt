package androidx.datastore.preferences

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import kotlin.properties.ReadOnlyProperty

/**
 * A top-level property delegate to maintain a singleton Preferences DataStore instance within
 * an Android app.
 *
 * @param name The preferences file name.
 * @param produceMigrations A function which produces the [DataMigration]s. This
 * has a [Context] parameter so an application can load migrations based on the application context.
 * @property scope The [CoroutineScope] to use for the [DataStore].
 *
 * @return A property delegate that initializes a preferences [DataStore] in a file called `name`
 */

fun preferencesDataStore(
    name: String,
    produceMigrations: (Context) -> List<DataMigration<Preferences>> = { listOf() },
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
): ReadOnlyProperty<Context, DataStore<Preferences>> {
    // Each call builds a separate delegate with its own cached instance, so one call per file name
    // is needed. By default the scope uses IO with a SupervisorJob, so one failed child does not
    // cancel the others.
    return PreferenceDataStoreSingletonDelegate(name, produceMigrations, scope)
}
