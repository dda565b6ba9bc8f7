package androidx.appcompat.widget

import flags.FeatureFlagStore
import io.reactivex.exceptions.Exceptions
import org.koin.core.scope.Scope

/**
 * App helpers that the shrinker merged into this package: map building, Rx fatal-error checks,
 * the feature flag store lookup and small text helpers for names and address fields.
 */
object m_2 {

    /** The pairs as a map, in the given order. */
    @JvmStatic
    fun <K, V> w(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)

    /** Rethrows [error] when it is fatal (a VirtualMachineError, ThreadDeath or LinkageError). */
    @JvmStatic
    fun F(error: Throwable) = Exceptions.throwIfFatal(error)

    /** The feature flag store of [scope]; one with nothing to refresh once that scope has closed (a fetch can end after it). */
    @JvmStatic
    fun d(scope: Scope): Any = scope.getOrNull<FeatureFlagStore>(FeatureFlagStore::class, null, null) ?: FeatureFlagStore {}

    /** Each word of [name] with its first letter in upper case. */
    @JvmStatic
    fun j(name: String?): String =
        name.orEmpty().split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.uppercaseChar() } }

    /** [text] followed by [suffix]. */
    @JvmStatic
    fun o(text: String, suffix: Any?): String = text + suffix

    /** [value], or "" when null. */
    @JvmStatic
    fun p(value: String?): String = value.orEmpty()

    /** [value] without surrounding blanks, or "" when null, for comparing address fields. */
    @JvmStatic
    fun q(value: String?): String = value.orEmpty().trim()

    /** Whether both texts are equal (two nulls count as equal). */
    @JvmStatic
    fun g(a: String?, b: String?): Boolean = a == b
}
