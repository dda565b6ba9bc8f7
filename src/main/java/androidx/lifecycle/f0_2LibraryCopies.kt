// Copies of library internals (kotlin-reflect, androidx ColorUtils, play-services-measurement) and static fields of other classes merged into
// f0_2 by the shrinker; they call private/internal library members or name types not in the checkout, so they cannot compile; nothing in the app calls them.
package androidx.lifecycle

import android.graphics.Color
import arrays.ArraySupport
import codec.JsonCodec
import delegates.DefaultDelegate
import delegates.Delegate
import events.EventBus
import fallback.FallbackDelegate
import jobs.JobRunner
import prefs.PrefsStore
import providers.ProviderRegistry
import providers.SinkProvider
import providers.SourceProvider
import runtime.NullChecks
import scopes.AppScope
import storage.DataStore
import suppliers.SupplierRegistry
import suppliers.ValueSupplier
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.types.DynamicType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution

/** f0_2's former supertype ValueSupplier, the gson ConstructorConstructor (d) constructor and the measurement flag override. */
internal abstract class f0_2LibraryCopiesSupertypes() : ValueSupplier {

    /**
     * Accepts the gson constructor source but ignores it, delegating to the no-argument
     * constructor.
     */
    constructor(source: com.google.gson.internal.d?) : this()

    override fun get(): Any? {
        // read first so the registry class is initialized before delegating
        val state = SupplierRegistry.state
        return com.google.android.gms.internal.measurement.m_2.s.zza().c()
    }
}

internal object f0_2LibraryCopies {
        /**
         * Static slots with single-letter names; each starts null and nothing in this object
         * assigns them, so every reader must allow for null.
         */
        @JvmField
        var A: ArraySupport? = null

        @JvmField
        var C: AppScope? = null

        @JvmField
        var D: EventBus? = null

        @JvmField
        var E: AppScope? = null

        @JvmField
        var r: ProviderRegistry? = null

        @JvmField
        var s: NullChecks? = null

        @JvmField
        var t: SourceProvider? = null

        @JvmField
        var u: SinkProvider? = null

        @JvmField
        var v: JobRunner? = null

        @JvmField
        var w: JsonCodec? = null

        @JvmField
        var x: JsonCodec? = null

        @JvmField
        var y: DataStore? = null

        @JvmField
        var z: PrefsStore? = null

        /**
         * Builds a new delegate on every call: a DefaultDelegate while no shared instance exists,
         * otherwise a FallbackDelegate(3); the shared instance itself is never returned.
         */
        @JvmStatic
        fun c(): Delegate {
            if (DefaultDelegate.instance == null) {
                return DefaultDelegate()
            }
            return FallbackDelegate(3)
        }

        // Converts the color to CIE XYZ and treats a luminance above 50% as light.
        @JvmStatic
        fun i(color: Int): Boolean {
            // A color value of 0 returns false at once, without touching the cached buffer.
            if (color != 0) {
                // The three-element buffer comes from the cache, created and stored there on first
                // use; the size check below fails only if the cache held an array of another
                // length.
                val cache = ColorMath.tempArray
                var arr = cache.get() as DoubleArray?
                if (arr == null) {
                    arr = DoubleArray(3)
                    cache.set(arr)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (arr.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                // Each channel is linearized by the sRGB curve: c/255 divided by 12.92 below
                // 0.04045, else ((c+0.055)/1.055)^2.4; the rows below are the sRGB-to-XYZ matrix
                // scaled to 0..100.
                val d3 = red / 255.0
                val d5 = if (d3 < 0.04045) d3 / 12.92 else Math.pow((d3 + 0.055) / 1.055, 2.4)
                val d7 = green / 255.0
                val d8 = if (d7 < 0.04045) d7 / 12.92 else Math.pow((d7 + 0.055) / 1.055, 2.4)
                val d9 = blue / 255.0
                val d10 = if (d9 < 0.04045) d9 / 12.92 else Math.pow((d9 + 0.055) / 1.055, 2.4)
                arr[0] = ((0.3576 * d8) + (0.4124 * d5) + (0.1805 * d10)) * 100.0
                arr[1] = ((d8 * 0.7152) + (d5 * 0.2126) + (d10 * 0.0722)) * 100.0
                arr[2] = ((d10 * 0.9505) + (d8 * 0.1192) + (d5 * 0.0193)) * 100.0
                // Only the Y row decides. White gives 1.0 per channel and Y = 100, so true; mid
                // grey 128 gives about 0.216 per channel and Y near 21.6, so false.
                if (arr[1] / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        /**
         * Same as r with no change tracking, but a null result (a bound that failed to substitute)
         * becomes an AssertionError, so callers always get a substitutor.
         */
        @JvmStatic
        fun q(
            list: List<TypeParameterDescriptor>,
            substitution: TypeSubstitution,
            container: DeclarationDescriptor,
            result: MutableList<in AbstractTypeParameterDescriptor>
        ): TypeSubstitutor {
            val substitutor = r(list, substitution, container, result, null)
            if (substitutor != null) {
                return substitutor
            }
            throw AssertionError("Substitution failed")
        }

        @JvmStatic
        fun r(
            list: List<TypeParameterDescriptor>,
            substitution: TypeSubstitution,
            container: DeclarationDescriptor,
            result: MutableList<in AbstractTypeParameterDescriptor>,
            changed: BooleanArray?
        ): TypeSubstitutor? {
            val projections = HashMap<TypeConstructor, TypeProjection>()
            val copies = HashMap<TypeParameterDescriptor, AbstractTypeParameterDescriptor>()
            var index = 0
            // Copies keep each parameter's annotations, reifiedness, variance, name and storage
            // manager, take container as owner and are renumbered from 0 in list order; for [T, U]
            // the copies get indices 0 and 1. Each copy is appended to result as it is made.
            for (parameter in list) {
                val copy = TypeParameterDescriptorImpl.createForFurtherModification(
                    container, parameter.getAnnotations(), parameter.isReified(), parameter.getVariance(),
                    parameter.getName(), index, SourceElement.NO_SOURCE, parameter.getStorageManager()
                )
                // Mapping each original's type constructor to its copy's default type lets the
                // substitutors rewrite references to the old parameters as the copies.
                projections[parameter.getTypeConstructor()] = TypeProjectionImpl(copy.getDefaultType())
                copies[parameter] = copy
                result.add(copy)
                index++
            }
            val mapSubstitution = TypeConstructorSubstitution.createByConstructorsMap(projections)
            // Both chains apply substitution first and the copy map second; the second uses the
            // non-approximating form of substitution.
            val substitutor = TypeSubstitutor.createChainedSubstitutor(substitution, mapSubstitution)
            val wrappedSubstitutor = TypeSubstitutor.createChainedSubstitutor(substitution.replaceWithNonApproximating(), mapSubstitution)
            for (parameter in list) {
                val copy = copies[parameter] as TypeParameterDescriptorImpl
                for (bound in parameter.getUpperBounds()) {
                    val declaration = bound.getConstructor().getDeclarationDescriptor()
                    // A bound that is itself a type parameter with recursive bounds goes through
                    // the plain chain; every other bound uses the non-approximating one.
                    val boundSubstitutor = if (declaration is TypeParameterDescriptor) {
                        if (TypeUtilsKt.hasTypeParameterRecursiveBounds(declaration, null, null)) substitutor else wrappedSubstitutor
                    } else {
                        wrappedSubstitutor
                    }
                    val substituted = boundSubstitutor.substitute(bound, Variance.OUT_VARIANCE)
                    // A failed bound ends the whole call with null, leaving the copies already
                    // appended to result with only part of their bounds.
                    if (substituted == null) {
                        return null
                    }
                    // changed[0] is only ever set to true, when a bound comes back as a different
                    // object; the caller must start it false.
                    if (substituted !== bound && changed != null) {
                        changed[0] = true
                    }
                    copy.addUpperBound(substituted)
                }
                // Each copy is marked initialized only after all its bounds have been added.
                copy.setInitialized()
                copy.boundsReady = true
            }
            return substitutor
        }
}
