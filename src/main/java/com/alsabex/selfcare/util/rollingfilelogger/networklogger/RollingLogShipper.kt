package com.alsabex.selfcare.util.rollingfilelogger.networklogger

import app.config.EnvironmentConfig
import app.insurance.data.CredentialsPreferences
import timber.log.Timber

/**
 * Ships the rolling log files to the backend: holds the rolling file logger, the user's
 * credentials and the server settings that each file upload needs.
 */
class RollingLogShipper(
    val logger: Timber.Tree,
    val credentials: CredentialsPreferences,
    val environmentConfig: EnvironmentConfig
)
