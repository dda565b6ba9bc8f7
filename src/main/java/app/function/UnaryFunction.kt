/*
 * Declares a one-argument function type whose operator invoke lets an instance be called as f(x).
 */
package app.function

import kotlin.Function

interface UnaryFunction<P1 : Any?, R : Any?> : Function<R?> {
    operator fun invoke(param1: P1): R
}
