/*
 * Wraps a SimpleType so it always reports itself as nullable, and keeps that wrapper when the
 * delegate is replaced.
 */
package app.internal.types

import kotlin.reflect.jvm.internal.impl.types.SimpleType

class NullableSimpleType(delegate: SimpleType) : kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl(delegate) {
    override fun isMarkedNullable(): Boolean = true

    override fun replaceDelegate(d: SimpleType): kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType = NullableSimpleType(d)
}
