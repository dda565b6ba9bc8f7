package app.resolve

import app.internal.names.FqName

object PlatformDependent {
    /**
     * ExcludePlatformDependent drops members that carry this annotation name, so changing the name
     * changes what is filtered.
     */
    val platformDependentFqName = FqName("kotlin.internal.PlatformDependent")
}
