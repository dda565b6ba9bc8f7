/*
 * Extends ScopeProvider with access to a Koin Scope.
 */
package app.di.scope

import org.koin.core.scope.Scope

interface ScopeOwner : ScopeProvider {
    val scope: Scope
}
