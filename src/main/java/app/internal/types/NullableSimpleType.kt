package app.internal.types

/**
 * P0 is true here, so SimpleType.toString appends "?" to the rendering.
 */
class NullableSimpleType(delegate: SimpleType) : a20.r_2(delegate) {
    override fun P0(): Boolean = true

    /**
     * Rewrapping a new delegate keeps this wrapper's nullable kind.
     */
    override fun Z0(d: SimpleType): a20.q_2 = NullableSimpleType(d)
}
