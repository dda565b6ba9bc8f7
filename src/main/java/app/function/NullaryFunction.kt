/*
 * Declares a no-argument fun interface, so a lambda can implement it and callers can run it as
 * f().
 */
package app.function

import kotlin.Function

fun interface NullaryFunction<R : Any?> : Function<R?> {
    operator fun invoke(): R
}
