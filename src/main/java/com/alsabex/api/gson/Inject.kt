package com.alsabex.api.gson

/**
 * Marks a field the app fills in after parsing, so Gson skips it (see [DefaultExclusionStrategy]).
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Inject
