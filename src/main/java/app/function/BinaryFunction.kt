/*
 * Declares a two-argument function type whose apply returns R, while its kotlin.Function supertype
 * uses the nullable R?.
 */
package app.function

import kotlin.Function

interface BinaryFunction<P1 : Any?, P2 : Any?, R : Any?> : Function<R?> {
    fun apply(param1: P1, param2: P2): R
}
