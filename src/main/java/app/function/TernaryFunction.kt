/*
 * Declares a three-argument function type whose apply returns R, while the kotlin.Function
 * supertype uses R?.
 */
package app.function

import kotlin.Function

interface TernaryFunction<P1 : Any?, P2 : Any?, P3 : Any?, R : Any?> : Function<R?> {
    fun apply(param1: P1, param2: P2, param3: P3): R
}
