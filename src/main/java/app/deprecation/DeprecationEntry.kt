/*
 * Orders entries by DeprecationLevelValue's own comparison, then, only at equal level, by the
 * hidden flag.
 */
package app.deprecation

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue

public abstract class DeprecationEntry : Comparable<DeprecationEntry> {
    public abstract fun getDeprecationLevel(): DeprecationLevelValue

    public abstract val isHidden: Boolean

    override fun compareTo(other: DeprecationEntry): Int {
        val levelComparison = getDeprecationLevel().compareTo(other.getDeprecationLevel())
        if (levelComparison != 0) return levelComparison

        // At equal level, a non-hidden entry ranks above a hidden one
        if (!isHidden && other.isHidden) return 1
        if (isHidden && !other.isHidden) return -1

        // Reached only when the levels and the hidden flags both match; levelComparison is 0 here,
        // so the two entries tie.
        return levelComparison
    }
}
