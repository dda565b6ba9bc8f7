/*
 * Abstract base whose R0 returns the instance itself and which requires copy variants for
 * nullability, annotations and arguments.
 */
package app.internal.types

abstract class SimpleTypeBase : a20.z() {
    final override fun R0(): SimpleTypeBase = this

    abstract fun withNullability(nullable: Boolean): SimpleTypeBase
    abstract fun withAnnotations(newAnnotations: b20.c_2): SimpleTypeBase
    abstract fun withArguments(newAttributes: a20.p0_2): SimpleTypeBase
}
