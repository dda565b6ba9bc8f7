/*
 * Koin module for rolling file logging: a Timber.Tree that writes to disk, a RollingLogShipper
 * built on that tree, credentials and environment config, and a RollingLogChecker driven by remote
 * flags. As factories, each injection builds new instances, including a new file tree.
 */
package com.alsabex.selfcare.core.di

import android.util.Log
import com.alsabex.selfcare.util.rollingfilelogger.networklogger.RollingLogShipper
import app.config.EnvironmentConfig
import app.flags.RemoteConfigProxyFactory
import app.flags.RollingLogsFlags
import logging.NoOpLogTree
import timber.log.Timber
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import app.insurance.data.CredentialsPreferences
import log.rolling.RollingFileBuilder
import log.rolling.RollingLogChecker

val koinRollingLoggerModule = module {
    factory<Timber.Tree> {
        RollingFileBuilder()
            .also { logger ->
                logger.priority = Log.DEBUG
                // Logs go to the app's internal files directory, which needs Koin started with an
                // Android application context.
                logger.dir = androidApplication().filesDir.absolutePath
            }.let {
                // Falls back to a no-op tree when the rolling file logger can't be built
                try {
                    it.build()
                } catch (exception: Exception) {
                    // A failing build yields a NoOpLogTree, so resolving Timber.Tree keeps working
                    // and logging is silently dropped.
                    exception.printStackTrace()
                    NoOpLogTree()
                }
            }
    }
    factory {
        // Gets its own freshly built tree from the factory above, not a tree shared with other
        // callers.
        RollingLogShipper(
            get<Timber.Tree>(),
            get<CredentialsPreferences>(),
            get<EnvironmentConfig>()
        )
    }
    factory {
        RollingLogChecker(
            get<CredentialsPreferences>(),
            RemoteConfigProxyFactory.createProxy(RollingLogsFlags::class.java)
        )
    }
}
