package com.alsabex.api.gson

/**
 * Marks a field that holds app-side state only, so Gson skips it (see [DefaultExclusionStrategy]).
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Ignored
