@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.datastore.core

/**
 * An initializer that ensures that data migrations have completed.
 */
internal class DataMigrationInitializer<T : Any> {
    companion object {
        /**
         * Returns an initializer that runs data migrations.
         */
        fun <T : Any> getInitializer(migrations: List<DataMigration<T>>): suspend (api: InitializerApi<T>) -> Unit =
            { api -> runMigrations(migrations, api) }

        private suspend fun <T> runMigrations(
            migrations: List<DataMigration<T>>,
            api: InitializerApi<T>
        ) {
            val cleanUps = mutableListOf<suspend () -> Unit>()

            // Applies the pending migrations and collects their clean-up steps
            api.updateData { startingData ->
                var data = startingData
                // Each migration sees the output of the earlier ones, so list order matters.
                migrations.forEach { migration ->
                    if (migration.shouldMigrate(data)) {
                        // A clean-up is queued only for a migration that ran. It runs after
                        // updateData returns, in migration order.
                        cleanUps.add { migration.cleanUp() }
                        data = migration.migrate(data)
                    }
                }
                data
            }

            var thrown: Throwable? = null

            // Runs every clean-up; the first failure is rethrown with later ones suppressed
            cleanUps.forEach { cleanUp ->
                try {
                    cleanUp()
                } catch (ex: Throwable) {
                    // Keeps going past failures so every clean-up runs. For example, failures A
                    // then B throw A with B suppressed.
                    if (thrown == null) {
                        thrown = ex
                    } else {
                        val prevThrown = thrown!!
                        prevThrown.addSuppressed(ex)
                    }
                }
            }

            thrown?.let { throw it }
        }
    }
}
