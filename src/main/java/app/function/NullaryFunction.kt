package app.function

import pz.a_2

/**
 * Zero-argument call as fn(); its result type is R, not R?.
 */
interface NullaryFunction<R : Any?> : a_2<R?> {
    operator fun invoke(): R
}
