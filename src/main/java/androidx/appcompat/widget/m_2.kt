package androidx.appcompat.widget

import flags.FeatureFlagStore
import org.koin.core.scope.Scope

/**
 * App helpers that the shrinker merged into this package: the feature flag store lookup and small
 * text helpers for names and address fields.
 */
object m_2 {

    /** The feature flag store of [scope]; one with nothing to refresh once that scope has closed (a fetch can end after it). */
    @JvmStatic
    fun featureFlagStore(scope: Scope): Any = scope.getOrNull<FeatureFlagStore>(FeatureFlagStore::class, null, null) ?: FeatureFlagStore {}

    /** Each word of [name] with its first letter in upper case. */
    @JvmStatic
    fun capitalizeWords(name: String?): String =
        name.orEmpty().split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.uppercaseChar() } }

    /** [value] without surrounding blanks, or "" when null, for comparing address fields. */
    @JvmStatic
    fun trimmedOrEmpty(value: String?): String = value.orEmpty().trim()
}
