/*
 * Holds one shared annotationKey, an anonymous a_3 object typed to AnnotationValue with no members
 * of its own.
 */
package app.deprecation

import app.internal.annotations.AnnotationValue

public object AnnotationKeys {
    public val annotationKey: kotlin.reflect.jvm.internal.impl.descriptors.a_2.a_3<AnnotationValue> = object : kotlin.reflect.jvm.internal.impl.descriptors.a_2.a_3<AnnotationValue> {
    }
}
