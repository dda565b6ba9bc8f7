/*
 * Combines equality checking with an OverridingUtil and a type system context, and provides a
 * shared default checker.
 */
package app.types.checker

import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil

interface TypeCheckerContext : TypeEqualityChecker {
    val overridingUtil: OverridingUtil
    val context: TypeSystemContext
    companion object TypeCheckerDefaults {
        /**
         * Built when the companion is first initialized and then shared by every caller.
         */
        val DEFAULT_CHECKER
            = DefaultTypeChecker(TypeSystemContext.Default.DEFAULT)
    }
}
