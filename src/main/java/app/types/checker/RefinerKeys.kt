/*
 * Holds a single named capability key for a type refiner.
 */
package app.types.checker

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability as NamedKey

internal object RefinerKeys {
    val REFINER_KEY
        = NamedKey<TypeKey<Any>>("KotlinTypeRefiner")
}
