/*
 * Singly linked list of Kotlin types, in which a null next ends the chain.
 */
package app.types.checker

import kotlin.reflect.jvm.internal.impl.types.KotlinType

internal class TypeNode(
    val type: KotlinType,
    val next: TypeNode?
)
