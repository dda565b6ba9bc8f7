/*
 * Holds the single FqName that ExcludePlatformDependent checks annotations against.
 */
package app.resolve

import kotlin.reflect.jvm.internal.impl.name.FqName

object PlatformDependent {
    val platformDependentFqName = FqName("kotlin.internal.PlatformDependent")
}
