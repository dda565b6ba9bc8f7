/*
 * Sorts reflected methods by whether they carry any annotation, with unannotated ones first
 * because false orders before true; a null or non-Method element fails its cast.
 */
package featureflags

import java.lang.reflect.Method
import java.util.Comparator

internal class AnnotatedMethodComparator<T> : Comparator<T?> {
    override fun compare(first: T?, second: T?): Int {
        return compareValues(
            (first as Method).annotations.isNotEmpty(),
            (second as Method).annotations.isNotEmpty()
        )
    }
}
