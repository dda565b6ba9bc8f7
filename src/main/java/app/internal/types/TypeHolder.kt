/*
 * Exposes a delegate SimpleTypeBase and a Kotlin type that may be null.
 */
package app.internal.types

interface TypeHolder {
    fun getDelegate(): SimpleTypeBase
    fun getTypeInfo(): kotlin.reflect.jvm.internal.impl.types.KotlinType?
}
