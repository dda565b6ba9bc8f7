package app.internal.types

/**
 * P0 is false here, so SimpleType.toString adds no trailing "?".
 */
class NotNullSimpleType(delegate: SimpleType) : a20.r_2(delegate) {
    override fun P0(): Boolean = false

    /**
     * Rewrapping a new delegate keeps this wrapper's not-null kind.
     */
    override fun Z0(d: SimpleType): a20.q_2 = NotNullSimpleType(d)
}
