/*
 * Declares a ten-parameter function type with no members; it only extends kotlin.Function with a
 * nullable result.
 */
package app.function

import kotlin.Function

interface Function10<P1 : Any?, P2 : Any?, P3 : Any?, P4 : Any?, P5 : Any?, P6 : Any?, P7 : Any?, P8 : Any?, P9 : Any?, P10 : Any?, R : Any?> : Function<R?>
