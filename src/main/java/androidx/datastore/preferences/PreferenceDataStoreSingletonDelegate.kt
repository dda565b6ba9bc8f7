/*
 * Lazily builds one preferences DataStore per delegate on the first property read and returns that
 * same instance on every later read, from any Context.
 */
package androidx.datastore.preferences

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory

import kotlinx.coroutines.CoroutineScope

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class PreferenceDataStoreSingletonDelegate constructor(
    private val name: String,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {

    private val lock = Any()

    /**
     * Volatile so the unlocked first check sees an instance written inside the lock by another
     * thread.
     */
    @Volatile
    private var instance: DataStore<Preferences>? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        // The second null check inside the lock stops two threads from both creating a store.
        return instance ?: synchronized(lock) {
            if (instance == null) {
                // The lambda and migrations capture the application context rather than thisRef,
                // so the store does not keep the calling context.
                val applicationContext = thisRef.applicationContext
                instance = PreferenceDataStoreFactory.create(
                    corruptionHandler = null,
                    produceFile = { applicationContext.preferencesDataStoreFile(name) },
                    migrations = produceMigrations(applicationContext),
                    scope = scope
                )
            }

            instance!!
        }
    }
}
