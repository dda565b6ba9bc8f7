/*
 * A LazyJavaScope built with null as its second argument, whose p returns null.
 */
package app.resolve2

import app.internal.types.z
import c10.q_2
import j10.e_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
import n00.d0_2
import n00.g0
import n00.m0_2
import n00.p0_2
import y00.c_2

abstract class LazyJavaMemberScope(c: c_2) : LazyJavaScope(c, null) {
    override fun p(): g0? = null

    /**
     * Passes the given types to LazyJavaScope.a_2 unchanged, with null, false and an empty list in
     * its other slots.
     */
    override fun s(
            method: q_2,
            methodTypeParameters: List<m0_2>,
            returnType: z,
            valueParameters: List<p0_2>
    ) = LazyJavaScope.a_2(returnType, null, valueParameters, methodTypeParameters, false, emptyList())

    /**
     * Leaves result as it was passed, so nothing is added for any name.
     */
    override fun n(name: e_2, result: Collection<d0_2>) {}

}
