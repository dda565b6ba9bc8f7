/*
 * Combines constant answers for the store and config interfaces with a companion holding a counter
 * that never drops below zero, colour-space matrices, lightness and luminance converters, and a
 * structural type-equality check. areEqualTypes and areEqualSimpleTypes are mutually recursive,
 * descending one level of type arguments per call.
 */
package app.internal.types

import config.ConfigSource
import kotlin.math.pow
import data.whatsnew.WhatsNewDbHelper as WhatsNewPreferences
import data.whatsnew.WhatsNewStore

/**
 * Classic type-system context that also holds colour conversion helpers,
 * a Google measurement flag and no-op store defaults.
 */
open class TypeCheckingContext() : WhatsNewStore, ConfigSource {

    constructor(whatsNewPreferences: WhatsNewPreferences) : this()

    /**
     * Answers do not depend on the key: accepts, supports and includes give true and rejects gives
     * false for any string.
     */
    override fun acceptsKey(sId: String): Boolean = true
    override fun rejectsKey(sId: String): Boolean = false
    override fun supportsKey(eId: String): Boolean = true
    override fun includesKey(eId: String): Boolean = true

    companion object {
        var counter = 0
        fun decrementCounter(eId: String): Float {
            // Guarded so it stops at zero; the return is 0f whatever the counter held.
            if (counter > 0) counter--
            return 0f
        }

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

        val d65WhitePoint = floatArrayOf(95.047f, 100.0f, 108.883f)

        val firstInstance = TypeCheckingContext()
        val secondInstance = TypeCheckingContext()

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
            if (l < 1.0f) return -16777216
            if (l > 99.0f) return -1

            // With l = 50, kc = 66/116 ≈ 0.5690 and its cube ≈ 0.1842 is above the threshold, so
            // all three factors are 0.1842 and the XYZ passed on is about (17.51, 18.42, 20.06).
            val kc = (l + 16f) / 116f

            val ky = if (l > 8f) kc * kc * kc else l / 903.2963f
            val kz = kc * kc * kc
            val isAboveEpsilon = kz > 0.008856452f
            // kx and kz2 use the same test and formulas, so they always match and the X and Z
            // components differ only by their white point entries.
            val kx = if (isAboveEpsilon) kz else (kc * 116f - 16f) / 903.2963f
            val kz2 = if (!isAboveEpsilon) (kc * 116f - 16f) / 903.2963f else kz

            return androidx.core.graphics.ColorUtils.XYZToColor((kx * d65WhitePoint[0]).toDouble(), (ky * d65WhitePoint[1]).toDouble(), (kz2 * d65WhitePoint[2]).toDouble())
        }

        // Strict structural equality of two types
        fun areEqualTypes(context: kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext, a: kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker, b: kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker): Boolean {
            if (a === b) return true

            val ad = context.asSimpleType(a)
            val bd = context.asSimpleType(b)

            if (ad != null && bd != null) return areEqualSimpleTypes(context, ad, bd)

            val ag = context.asFlexibleType(a)
            val bg = context.asFlexibleType(b)

            // Flexible types are equal only when both bounds match; a simple type against a
            // flexible one falls through to false even if its bounds agree.
            if (ag != null && bg != null) {
                return areEqualSimpleTypes(context, context.lowerBound(ag), context.lowerBound(bg)) &&
                        areEqualSimpleTypes(context, context.upperBound(ag), context.upperBound(bg))
            }

            return false
        }

        fun areEqualSimpleTypes(context: kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext, a: kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker, b: kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker): Boolean {
            // Conditions short-circuit in order, so the argument counts are known equal before
            // indices from a are used on b; identicalArguments is tried first and the per-index
            // walk runs only if it fails.
            return context.argumentsCount(a) == context.argumentsCount(b) &&
                    context.isMarkedNullable(a) == context.isMarkedNullable(b) &&
                    (context.asDefinitelyNotNullType(a) == null) == (context.asDefinitelyNotNullType(b) == null) &&
                    context.areEqualTypeConstructors(context.typeConstructor(a), context.typeConstructor(b)) &&
                    (context.identicalArguments(a, b) ||
                            (0 until context.argumentsCount(a)).all { idx ->
                                val aArg = context.getArgument(a, idx)
                                val bArg = context.getArgument(b, idx)
                                // Both or neither must be stars; two stars match without checking
                                // variance or type, otherwise variance must agree and the types
                                // are compared through areEqualTypes, recursing into nested
                                // arguments.
                                context.isStarProjection(aArg) == context.isStarProjection(bArg) &&
                                        (context.isStarProjection(aArg) || (
                                                (context.getVariance(aArg) == context.getVariance(bArg)) &&
                                                        areEqualTypes(context, context.getType(aArg), context.getType(bArg))
                                                ))
                            })
        }

        // Converts an L* lightness to relative luminance (0-100)
        fun lightnessToLuminance(l: Float): Float =
            (if (l > 8f) ((l + 16.0) / 116.0).pow(3.0).toFloat() else l / 903.2963f) * 100f

        // Converts an 8-bit sRGB channel to linear luminance (0-100)
        fun srgbChannelToLuminance(value: Int): Float {
            // Input is not clamped to 0 to 255. For 128, v ≈ 0.502 is above the linear cutoff, so
            // ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216 and the result is about 21.6; 0 gives 0 and
            // 255 gives 100.
            val v = value / 255f
            val linear = if (v <= 0.04045f) v / 12.92f else ((v + 0.055f) / 1.055f).pow(2.4f)
            return linear * 100.0f
        }
    }

    override fun setSeen(key: Int) {
    }

    /**
     * setSeen stores nothing, so this reports false even straight after setSeen for the same key.
     */
    override fun isSeen(key: Int): Boolean = false
    fun isPending(): Boolean = false
    fun lastTimestamp(): Long = 0L
    fun isAvailable(): Boolean = true
    fun isExpired(): Boolean = false
    fun intervalLength(): Long = 60L


}
