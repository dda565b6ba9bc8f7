package app.internal.types

import app.internal.types.d0_2
import app.internal.types.p0_2
import app.internal.types.q_2
import app.internal.types.r_2

/**
 * Delegating simple type that carries its own attributes.
 */
class AttributedSimpleType(
    delegate: d0_2,
    val attributes: p0_2
) : r_2(delegate) {

    /**
     * This returns this type's own attributes, not the delegate's. Z0 passes them on, so replacing
     * the delegate keeps them.
     */
    override fun N0(): p0_2 = attributes

    /**
     * Copy with another delegate, keeping the attributes.
     */
    override fun Z0(delegate: d0_2): q_2 =
        AttributedSimpleType(delegate, attributes)
}
