/*
 * Exposes a Logger to any type that implements it.
 */
package app.di.scope

import logging.Logger

interface ScopeProvider {
    val logger: Logger
}
