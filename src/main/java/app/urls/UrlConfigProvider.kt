package app.urls

import app.config.EnvironmentConfig

/**
 * Gives the URL helpers the server settings chosen at start-up.
 */
class UrlConfigProvider(val environmentConfig: EnvironmentConfig)
