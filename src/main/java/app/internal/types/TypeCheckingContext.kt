package app.internal.types

import config.ConfigSource
import kotlin.math.pow
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import whatsnew.WhatsNewPreferences
import data.whatsnew.WhatsNewStore
import zr.a2_2
import zr.b2_2
import zr.c2_2

/**
 * Classic type-system context that also holds colour conversion helpers,
 * a Google measurement flag and no-op store defaults.
 */
open class TypeCheckingContext() : b20.a_2, WhatsNewStore, ConfigSource, a2_2 {

    // Google measurement flag ------------------------
    override fun zza(): Any {
        // flagHolder is never read; the returned value comes only from the zza() chain on the next
        // line.
        val flagHolder: b2_2 = c2_2.b
        return com.google.android.gms.internal.measurement.m_2.s.zza().v()
    }

    constructor(whatsNewPreferences: WhatsNewPreferences) : this()

    /**
     * Every key is accepted, supported and included, and rejectsKey is always false, so no id is
     * filtered out here.
     */
    override fun acceptsKey(sId: String): Boolean = true
    override fun rejectsKey(sId: String): Boolean = false
    override fun supportsKey(eId: String): Boolean = true
    override fun includesKey(eId: String): Boolean = true

    companion object {
        /**
         * This one counter is shared by every instance.
         */
        var counter = 0
        fun decrementCounter(eId: String): Float {
            // The counter never goes below zero. The eId argument is ignored, and the result is
            // always 0f.
            if (counter > 0) counter--
            return 0f
        }

        /**
         * Companion properties initialise in declaration order. The constructor reads none of
         * them, so creating instances before the matrices are set is fine.
         */
        val defaultInstance = TypeCheckingContext()
        val rgbToLmsMatrix = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        val lmsToRgbMatrix = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        /**
         * These are the XYZ values of the D65 white, scaled so that Y is 100. labToArgb multiplies
         * its relative values by them.
         */
        val d65WhitePoint = floatArrayOf(95.047f, 100.0f, 108.883f)

        val firstInstance = TypeCheckingContext()
        val secondInstance = TypeCheckingContext()

        /**
         * Each row sums to the white point divided by 100 (0.9505, 1.0, 1.0888), so sRGB white (1,
         * 1, 1) maps onto D65. The middle row holds the luminance weights.
         */
        val srgbToXyzMatrix = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        /**
         * Converts a CIELAB L* lightness (0-100) to an ARGB colour using the D65 white point.
         * Values below 1 give black, values above 99 give white.
         */
        fun labToArgb(l: Float): Int {
            // -16777216 is opaque black (0xFF000000).
            if (l < 1.0f) return -16777216
            // -1 is opaque white (0xFFFFFFFF).
            if (l > 99.0f) return -1

            // For L = 50, kc = 66 / 116 = 0.5690.
            val kc = (l + 16f) / 116f

            // L = 8 is where the cubic and linear segments meet, since 903.2963 * 0.008856 is
            // about 8. For L = 50 this gives ky = 0.1842, and for L = 5 it gives 5 / 903.2963 =
            // 0.005535.
            val ky = if (l > 8f) kc * kc * kc else l / 903.2963f
            val kz = kc * kc * kc
            val isAboveEpsilon = kz > 0.008856452f
            // X and Z are both derived from kc alone, so all three relative values are equal. kc
            // cubed above 0.008856 corresponds to L above 8, so this test matches the one used for
            // ky.
            val kx = if (isAboveEpsilon) kz else (kc * 116f - 16f) / 903.2963f
            val kz2 = if (!isAboveEpsilon) (kc * 116f - 16f) / 903.2963f else kz

            // The values passed are absolute XYZ with Y in 0-100. For L = 50 they are (17.51,
            // 18.42, 20.06).
            return androidx.core.graphics.ColorUtils.XYZToColor(kx * d65WhitePoint[0], ky * d65WhitePoint[1], kz2 * d65WhitePoint[2])
        }

        // Strict structural equality of two types
        fun areEqualTypes(context: d20.n_2, a: d20.g_2, b: d20.g_2): Boolean {
            // This identity check also stops recursion early when both sides share a node.
            if (a === b) return true

            val ad = context.f(a)
            val bd = context.f(b)

            // Both sides must yield f() before they are compared as simple types.
            if (ad != null && bd != null) return areEqualSimpleTypes(context, ad, bd)

            val ag = context.m(a)
            val bg = context.m(b)

            // Both m() results must be present, and both bound pairs, from c() and d(), must
            // match.
            if (ag != null && bg != null) {
                return areEqualSimpleTypes(context, context.c(ag), context.c(bg)) &&
                        areEqualSimpleTypes(context, context.d(ag), context.d(bg))
            }

            // Any pair not covered above, including a mix of kinds, counts as unequal.
            return false
        }

        fun areEqualSimpleTypes(context: d20.n_2, a: d20.i_2, b: d20.i_2): Boolean {
            // The argument counts are checked first. Because of && short-circuiting, the index
            // loop runs only when W(a) == W(b), so l(b, idx) stays in range.
            return context.W(a) == context.W(b) &&
                    context.q(a) == context.q(b) &&
                    (context.I(a) == null) == (context.I(b) == null) &&
                    context.F0(context.a(a), context.a(b)) &&
                    (context.e0(a, b) ||
                            (0 until context.W(a)).all { idx ->
                                val aArg = context.l(a, idx)
                                val bArg = context.l(b, idx)
                                // j0 must agree on both arguments. When both are true, variance
                                // and type are not compared. Otherwise the types are compared by
                                // recursing into areEqualTypes.
                                context.j0(aArg) == context.j0(bArg) &&
                                        (context.j0(aArg) || (
                                                (context.K(aArg) == context.K(bArg)) &&
                                                        areEqualTypes(context, context.H(aArg), context.H(bArg))
                                                ))
                            })
        }

        // Converts an L* lightness to relative luminance (0-100)
        fun lightnessToLuminance(l: Float): Float =
            (if (l > 8f) ((l + 16.0) / 116.0).pow(3.0).toFloat() else l / 903.2963f) * 100f

        // Converts an 8-bit sRGB channel to linear luminance (0-100)
        fun srgbChannelToLuminance(value: Int): Float {
            // The input is not clamped, so values outside 0-255 give results outside 0-100.
            val v = value / 255f
            // Channel 128 gives 0.5020, which linearises to 0.2159 and returns 21.59. Channel 10
            // takes the linear branch and returns 0.30.
            val linear = if (v <= 0.04045f) v / 12.92f else ((v + 0.055f) / 1.055f).pow(2.4f)
            return linear * 100.0f
        }
    }

    /**
     * The store keeps nothing. isSeen is always false, so every key reads as unseen, and
     * lastTimestamp is 0.
     */
    override fun setSeen(key: Int) {
    }

    override fun isSeen(key: Int): Boolean = false
    override fun isPending(): Boolean = false
    override fun lastTimestamp(): Long = 0L
    override fun isAvailable(): Boolean = true
    override fun isExpired(): Boolean = false
    override fun intervalLength(): Long = 60L

    // Type system operations ---------------------------------------------

    override fun A(receiver: d20.i_2): Boolean = b20.a_2.a_3.K(b20.a_2.a_3.r0(receiver))
    override fun A0(type: d20.g_2): Boolean = b20.a_2.a_3.V(this, type)
    override fun B(constructor: d20.l): Boolean = b20.a_2.a_3.I(constructor)
    override fun B0(receiver: d20.i_2): Boolean = b20.a_2.a_3.R(b20.a_2.a_3.r0(receiver))
    override fun C0(captured: d20.b_2): CaptureStatus = b20.a_2.a_3.l(captured)
    override fun D(a: d20.i_2, b: d20.i_2): d20.g_2 = b20.a_2.a_3.m(this, a, b)
    override fun D0(captured: d20.b_2): d20.g_2 = b20.a_2.a_3.g0(captured)
    override fun E(constructor: d20.l): Boolean = b20.a_2.a_3.L(constructor)
    override fun E0(type: d20.g_2): Boolean = b20.a_2.a_3.J(this, type)
    override fun F0(a: d20.l, b: d20.l): Boolean = b20.a_2.a_3.a(a, b)
    override fun G(intersection: List<*>): d20.g_2 = a00.k_2.w(intersection)
    override fun G0(constructor: d20.l): d20.m_2 = b20.a_2.a_3.z(constructor)
    override fun H(argument: d20.k_2): d20.g_2 = b20.a_2.a_3.x(argument)
    override fun H0(type: d20.g_2): List<*> = b20.a_2.a_3.q(type)
    override fun I(simpleType: d20.i_2): d20.c_2? = b20.a_2.a_3.e(simpleType)
    override fun J(type: d20.g_2): Boolean = b20.a_2.a_3.P(type)
    override fun K(argument: d20.k_2): TypeVariance = b20.a_2.a_3.C(argument)
    override fun L(parameter: d20.m_2): d20.g_2 = b20.a_2.a_3.w(parameter)
    override fun M(constructor: d20.l): Boolean = b20.a_2.a_3.R(constructor)
    override fun N(classifier: d20.e_2): d20.d = b20.a_2.a_3.f(classifier)
    override fun O(type: d20.g_2): d20.g_2 = b20.a_2.a_3.h0(type)
    override fun Q(type: d20.g_2): Boolean = b20.a_2.a_3.X(type)
    override fun R(type: d20.g_2): Boolean = b20.a_2.a_3.T(this, type)
    override fun S(type: d20.g_2): Boolean = b20.a_2.a_3.O(this, type)
    /**
     * U always returns null, whatever the receiver and constructor are.
     */
    override fun U(receiver: d20.i_2, constructor: d20.l): List<*>? = null
    override fun V(receiver: d20.b_2): Boolean = receiver is n10.a_2
    override fun W(type: d20.g_2): Int = b20.a_2.a_3.b(type)
    override fun X(simpleType: d20.i_2): Boolean = b20.a_2.a_3.c0(simpleType)
    override fun Y(parameter: d20.m_2): TypeVariance = b20.a_2.a_3.D(parameter)
    override fun Z(constructor: d20.l): List<*> = b20.a_2.a_3.t(constructor)
    override fun a(simpleType: d20.i_2): d20.l = b20.a_2.a_3.r0(simpleType)
    override fun a0(simpleType: d20.i_2): d20.j_2 = b20.a_2.a_3.c(simpleType)
    override fun b(simpleType: d20.i_2): d20.b_2 = b20.a_2.a_3.d(this, simpleType)
    override fun b0(classifier: d20.e_2): d20.h_2 = b20.a_2.a_3.h(classifier)
    override fun c(classifier: d20.e_2): d20.i_2 = b20.a_2.a_3.e0(classifier)
    override fun c0(constructor: d20.l): Boolean = b20.a_2.a_3.S(constructor)
    override fun d(classifier: d20.e_2): d20.i_2 = b20.a_2.a_3.s0(classifier)
    override fun d0(constructor: d20.l): Boolean = b20.a_2.a_3.Q(constructor)
    override fun e(simpleType: d20.i_2, newNullability: Boolean): d20.i_2 = b20.a_2.a_3.v0(simpleType, newNullability)
    override fun e0(a: d20.i_2, b: d20.i_2): Boolean = b20.a_2.a_3.H(a, b)
    override fun f(type: d20.g_2): d20.i_2? = b20.a_2.a_3.i(type)
    override fun g(constructor: d20.l): Int = b20.a_2.a_3.k0(constructor)
    override fun g0(type: d20.g_2, nullable: Boolean): d20.g_2 = b20.a_2.a_3.u0(this, type, nullable)
    override fun h(constructor: d20.l, i: Int): d20.m_2 = b20.a_2.a_3.s(constructor, i)
    override fun h0(constructor: d20.l): Boolean = b20.a_2.a_3.K(constructor)
    override fun i(type: d20.g_2): d20.i_2 = b20.a_2.a_3.t0(this, type)
    override fun i0(captured: d20.b_2): Boolean = b20.a_2.a_3.Z(captured)

    override fun j(type: d20.g_2): d20.g_2 = b20.a_2.a_3.i0(this, type)
    override fun j0(argument: d20.k_2): Boolean = b20.a_2.a_3.a0(argument)
    override fun k(simpleType: d20.i_2): Boolean = b20.a_2.a_3.Y(simpleType)
    override fun k0(simpleType: d20.i_2, captureWithStatus: CaptureStatus): d20.i_2 = b20.a_2.a_3.k(simpleType, captureWithStatus)
    override fun l(type: d20.g_2, index: Int): d20.k_2 = b20.a_2.a_3.o(type, index)
    override fun l0(a: d20.a_2): d20.k_2 = b20.a_2.a_3.m0(a)
    override fun m(type: d20.g_2): d20.e_2? = b20.a_2.a_3.g(type)
    override fun n(type: d20.g_2): d20.g_2 = b20.a_2.a_3.A(type)
    override fun n0(receiver: d20.g_2): Boolean = receiver is d10.e_2

    override fun o(simpleType: d20.i_2, index: Int): d20.k_2 = b20.a_2.a_3.p(this, simpleType, index)
    override fun o0(constructor: d20.l): Boolean = b20.a_2.a_3.N(constructor)
    override fun p(c: d20.c_2): d20.i_2 = b20.a_2.a_3.j0(c)
    override fun q(simpleType: d20.i_2): Boolean = b20.a_2.a_3.U(simpleType)
    override fun q0(type: d20.g_2): Boolean = b20.a_2.a_3.F(this, type)
    override fun s0(simpleType: d20.i_2): Boolean = b20.a_2.a_3.b0(simpleType)
    override fun t(q: d20.q_2): d20.m_2 = b20.a_2.a_3.y(q)
    override fun t0(constructor: d20.l): Collection<*> = b20.a_2.a_3.p0(constructor)
    override fun u(type: d20.g_2): d20.k_2 = b20.a_2.a_3.j(type)
    override fun u0(type: d20.g_2): Boolean = b20.a_2.a_3.M(this, type)
    override fun v0(j: d20.j_2): Int = b20.a_2.a_3.n0(this, j)
    override fun w(captured: d20.b_2): d20.a_2 = b20.a_2.a_3.q0(captured)
    override fun w0(simpleType: d20.i_2): TypeCheckerState.b_2 = b20.a_2.a_3.o0(this, simpleType)
    override fun x(parameter: d20.m_2, constructor: d20.l): Boolean = b20.a_2.a_3.G(parameter, constructor)
    override fun x0(type: d20.g_2): d20.i_2 = b20.a_2.a_3.f0(this, type)

    // Constructor of the simple type, falling back to the one returned by x0
    override fun y(receiver: d20.g_2): d20.l = b20.a_2.a_3.i(receiver).let {
        // i may give null here. f0 then supplies a simple type, so r0 always gets a non-null
        // receiver.
        b20.a_2.a_3.r0(it ?: b20.a_2.a_3.f0(this, receiver))
    }

    override fun y0(simpleType: d20.i_2): Collection<*> = b20.a_2.a_3.l0(this, simpleType)
    override fun z(constructor: d20.l): Boolean = b20.a_2.a_3.W(constructor)
    override fun z0(j: d20.j_2, i: Int): d20.k_2 = b20.a_2.a_3.n(this, j, i)

}
