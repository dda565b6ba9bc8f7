/*
 * Abstract simple type whose withNullability and withArguments delegate to its own copy methods.
 * It renders a readable form: each annotation in square brackets, then O0(), then the M0()
 * elements in angle brackets when present, and a trailing ? when P0() is true.
 */
package app.internal.types

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer

abstract class SimpleType : SimpleTypeBase(), d20.i_2, d20.j_2 {
    abstract fun copyWithNullability(nullable: Boolean): SimpleType
    abstract fun copyWithAttributes(attributes: a20.p0_2): SimpleType

    override fun withNullability(nullable: Boolean) = copyWithNullability(nullable)
    override fun withArguments(newAttributes: a20.p0_2) = copyWithAttributes(newAttributes)

    override fun toString(): String {
        val sb = StringBuilder()
        for (annotation in annotations) {
            sb.append("[${DescriptorRenderer.b.r(annotation)}] ")
        }
        sb.append(O0())

        if (M0().isNotEmpty()) {
            M0().joinTo(sb, ", ", "<", ">")
        }

        if (P0()) {
            sb.append("?")
        }

        return sb.toString()
    }
}
