/*
 * Marker interface adding no members to Kotlin reflection's FlexibleTypeMarker.
 */
package app.internal.types

interface TypeMarker : kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker
