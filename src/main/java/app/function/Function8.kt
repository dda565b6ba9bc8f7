package app.function

import pz.a_2

/**
 * Eight parameter types and R; it declares no call method itself.
 */
interface Function8<P1 : Any?, P2 : Any?, P3 : Any?, P4 : Any?, P5 : Any?, P6 : Any?, P7 : Any?, P8 : Any?, R : Any?> : a_2<R?>
