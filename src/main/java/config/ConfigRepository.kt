package config

import app.config.EnvironmentConfig

/**
 * Holds the environment configuration (base URLs, credentials) it is given and adds no behaviour.
 */
class ConfigRepository(val config: EnvironmentConfig)
