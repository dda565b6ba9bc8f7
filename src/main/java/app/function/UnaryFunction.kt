package app.function

import pz.a_2

/**
 * One-argument function, callable as fn(x) through the invoke operator.
 */
interface UnaryFunction<P1 : Any?, R : Any?> : a_2<R?> {
    operator fun invoke(param1: P1): R
}
