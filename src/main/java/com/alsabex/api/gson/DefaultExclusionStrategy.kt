package com.alsabex.api.gson

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

/**
 * The app's Gson exclusion strategy: skips fields marked [Exclude], [Ignored] or [Inject].
 */
class DefaultExclusionStrategy : ExclusionStrategy {

    override fun shouldSkipField(f: FieldAttributes): Boolean =
        f.getAnnotation(Exclude::class.java) != null ||
            f.getAnnotation(Ignored::class.java) != null ||
            f.getAnnotation(Inject::class.java) != null

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
