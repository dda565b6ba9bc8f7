package com.alsabex.api.gson

/**
 * Marks a field Gson neither writes nor reads (see [DefaultExclusionStrategy]).
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude
