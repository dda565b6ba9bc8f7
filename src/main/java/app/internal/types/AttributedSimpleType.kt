package app.internal.types

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes

/**
 * Delegating simple type that carries its own attributes.
 */
class AttributedSimpleType(
    delegate: SimpleType,
    private val attributes: TypeAttributes
) : DelegatingSimpleTypeImpl(delegate) {

    /**
     * This returns this type's own attributes, not the delegate's. Z0 passes them on, so replacing
     * the delegate keeps them.
     */
    override fun getAttributes(): TypeAttributes = attributes

    /**
     * Copy with another delegate, keeping the attributes.
     */
    override fun replaceDelegate(delegate: SimpleType): DelegatingSimpleType =
        AttributedSimpleType(delegate, attributes)
}
