// Copies of kotlin-reflect, kotlinx-coroutines, firebase-sessions, play-services-measurement and unidentified library (jt, zx, ml) internals merged into
// AppUtils by the shrinker; they call private/internal library members, so they cannot compile; nothing in the app calls them (only the kotlinx copy ContinuationWrapper calls unwrapResult).
package app.util3

import android.os.SystemClock
import bw.q_2
import com.bumptech.glide.manager.n_2
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import l20.u_2
import l20.v_2
import n00.m0_2
import pr.p_2
import pr.x4_2
import pr.z3_2
import zr.a2_2
import zr.c2_2
import java.util.Locale

/** AppUtils' former supertypes q_2 (firebase-sessions TimeProvider), n_2 (Glide), px.c_2 (youtube player), a2_2 (measurement), their overrides and constructor. */
internal abstract class AppUtilsLibraryCopiesSupertypes : q_2, n_2, px.c_2, a2_2 {

    /**
     * Neither argument is kept or read.
     */
    constructor(source: ml.b_2, value: String)

    /**
     * Milliseconds since boot, deep sleep included, so this clock never goes back when the wall
     * clock is changed.
     */
    override fun a(): Duration = SystemClock.elapsedRealtime().milliseconds

    /**
     * Microseconds since the epoch at millisecond precision: 1500 ms gives 1500000.
     */
    override fun d(): Long = System.currentTimeMillis() * 1000L

    override fun zza(): Any? {
        val measurement = c2_2.b
        return com.google.android.gms.internal.measurement.m_2.s
            .zza()
            .G()
    }
}

internal object AppUtilsLibraryCopies {

        /**
         * No trimming: null or a zero-length string give true, "  " gives false.
         */
        @JvmStatic
        fun isNullOrEmpty(s: String?): Boolean {
            jt.e_2.a
            return s.isNullOrEmpty()
        }

        /**
         * A u_2 state becomes a failure holding its a; anything else is cast unchecked to T, so a
         * wrong type fails only where the value is used.
         */
        @JvmStatic
        fun <T> unwrapResult(state: Any?, continuation: Continuation<T>): Result<T> {
            @Suppress("UNCHECKED_CAST")
            return if (state is u_2) {
                Result.failure(state.a)
            } else {
                Result.success(state as T)
            }
        }

        /**
         * Arguments reach a10.a_2 by position, flexible before forceNotNull; a present descriptor
         * goes in as a one-element set, else null.
         */
        @JvmStatic
        fun createTypeUsageAttributes(
            usage: TypeUsage,
            forceNotNull: Boolean = false,
            flexible: Boolean = false,
            declarationDescriptor: m0_2? = null
        ): a10.a_2 = a10.a_2(
            usage,
            null,
            flexible,
            forceNotNull,
            declarationDescriptor?.let { setOf(it) },
            null,
            34
        )

        /**
         * Reverse of unwrapResult: a failure becomes u_2(exception) and onSuccess is ignored; a
         * success gives the bare value, or v_2(value, onSuccess) when onSuccess is set.
         */
        @JvmStatic
        fun wrapResult(result: Result<Any?>, onSuccess: ((Throwable) -> Unit)? = null): Any? {
            val exception = result.exceptionOrNull()
            return if (exception == null) onSuccess?.let { v_2(result.getOrNull(), onSuccess) } ?: result.getOrNull() else u_2(exception)
        }

        /**
         * methodName must be a pr.t_2 named by r; a member found by _object.n wins over
         * hasOwnProperty, and a found member that is not a pr.j_2 throws.
         */
        @JvmStatic
        fun invokeObjectMethod(_object: pr.l, methodName: p_2, t: z3_2, args: List<p_2>): p_2 {
            var m = methodName as pr.t_2
            return if (_object.n(m.r)) {
                val resolved: p_2? = _object.o((m.r))
                if (resolved !is pr.j_2) {
                    throw IllegalArgumentException(String.format("%s is not a function", m.r))
                } else {
                    (resolved).a(t, args)
                }
            } else if ("hasOwnProperty" == m.r) {
                x4_2.h("hasOwnProperty", 1, args)
                // The first argument goes through t.b and e() to a key; the answer is p_2.k when
                // the object has that key, else p_2.l.
                val key: String? = t.b(args[0]).e()
                if (_object.n(key)) p_2.k else p_2.l
            } else {
                throw IllegalArgumentException(String.format("Object has no function %s", m.r))
            }
        }

        /**
         * Lowercased with Locale.US so the device locale cannot alter letters; once zx.d.c accepts
         * it, "java.lang.String" gives "string", otherwise, or with no dot, the result is empty.
         */
        @JvmStatic
        fun extractLowerSimpleName(value: String?): String {
            var result = ""
            if (zx.d.c(value)) {
                val index = value!!.lastIndexOf(".")
                if (index != -1) {
                    // Trims like java.lang.String.trim(): every char up to U+0020.
                    result = value.substring(index + 1).lowercase(Locale.US).trim { it <= ' ' }
                }
            }
            return result
        }

        /**
         * A KClass is returned as is; a type parameter takes its first bound that is neither
         * interface nor annotation class, else its first bound, else Any: bounds Comparable<T> and
         * Number give Number.
         */
        @JvmStatic
        fun getClassifierErasure(e: KClassifier): KClass<*> {
            return e as? KClass<*> ?: when (e) {
                is KTypeParameter -> {
                    val upperBounds = e.upperBounds
                    val firstClassBound = upperBounds.firstOrNull {
                        val descriptor: n00.c_2? = (it as KTypeImpl).r.O0().q() as? n00.c_2
                        descriptor != null && descriptor.f() != ClassKind.INTERFACE && descriptor.f() != ClassKind.ANNOTATION_CLASS
                    }
                    (firstClassBound ?: upperBounds.firstOrNull())?.let { getJvmErasure(it) }
                        ?: Any::class
                }
                else ->
                    throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $e")
            }
        }

        /**
         * No classifier throws; a bound that is itself a type parameter recurses back through
         * getClassifierErasure.
         */
        @JvmStatic
        fun getJvmErasure(o: KType): KClass<*> =
            o.classifier?.let { getClassifierErasure(it) }
                ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $o")
}
