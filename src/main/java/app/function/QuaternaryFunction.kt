/*
 * Declares a four-argument apply function; P4 has no written bound, so it defaults to Any?, like
 * the others.
 */
package app.function

import kotlin.Function

interface QuaternaryFunction<P1 : Any?, P2 : Any?, P3 : Any?, P4, R : Any?> : Function<R?> {
    fun apply(param1: P1, param2: P2, param3: P3, param4: P4): R
}
