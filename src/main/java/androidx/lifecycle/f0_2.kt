package androidx.lifecycle

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.m_2
import androidx.appcompat.widget.x0_2

import arrays.ArrayIterator
import arrays.ArraySupport

import attrs.AttributeResolver

import branch.BranchLinkData

import codec.JsonCodec

import colors.ColorMath

import com.alsabex.api.model.account.AddressModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager
import com.google.android.gms.internal.measurement.zzka
import com.google.gson.internal.ObjectConstructor

import config.AppConfig

import delegates.DefaultDelegate
import delegates.Delegate

import descriptorimpl.BaseTypeParam
import descriptorimpl.MutableTypeParam

import descriptors.Declaration
import descriptors.SourceMarker
import descriptors.TypeParam

import drawables.ComparableDrawable

import events.EventBus

import fallback.FallbackDelegate

import `j$`.util.concurrent.ConcurrentHashMap

import jobs.JobRunner

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

import links.LinkPaths

import org.json.JSONException
import org.json.JSONObject

import prefs.PrefsStore

import providers.ProviderRegistry
import providers.SinkProvider
import providers.SourceProvider

import runtime.NullChecks

import scopes.AppScope

import storage.DataStore

import strings.StringUtil

import suppliers.SupplierRegistry
import suppliers.ValueSupplier

import typesystem.FlexType
import typesystem.MapSubstitution
import typesystem.Projection
import typesystem.Substitution
import typesystem.TypeRef
import typesystem.WrappedSubstitution

open class f0_2() : ObjectConstructor<Any>, ValueSupplier {

    constructor(source: com.google.gson.internal.d?) : this()

    companion object {
        @JvmField
        var A: ArraySupport? = null

        @JvmField
        var B: AppConfig? = null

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

        @JvmField
        val F = f0_2()

        @JvmField
        val G = f0_2()

        @JvmStatic
        fun b(str: String): String {
            if (str.length == 0) {
                return str
            }
            val charAt = str[0]
            if (!('a' <= charAt && charAt < '{')) {
                return str
            }
            val builder = StringBuilder()
            builder.append(Character.toUpperCase(charAt))
            val substring = str.substring(1)
            builder.append(substring)
            return builder.toString()
        }

        @JvmStatic
        fun c(): Delegate {
            if (DefaultDelegate.instance == null) {
                return DefaultDelegate()
            }
            return FallbackDelegate(3)
        }

        @JvmStatic
        fun d(addressModel: AddressModel?): String {
            val builder = StringBuilder()
            if (addressModel == null) {
                return builder.toString()
            }
            val block = m_2.q(addressModel.blockTowerNumber)
            var streetBuildingName = addressModel.streetBuildingName
            val floor = m_2.p(addressModel.floorNumber).trim { it <= ' ' }
            var unit = m_2.p(addressModel.unitNumber).trim { it <= ' ' }
            val postalCode = addressModel.postalCode
            val suburb = addressModel.suburb
            val streetNumber = addressModel.streetNumber
            val state = addressModel.state
            val cityName = addressModel.cityName
            val districtName = addressModel.districtName
            val unitUndefined = TextUtils.equals("undefined", unit)
            if (unitUndefined) {
                unit = ""
            }
            if (!TextUtils.isEmpty(block)) {
                builder.append(block)
                builder.append(" ")
            }
            if (!TextUtils.isEmpty(streetNumber) && !TextUtils.isEmpty(unit)) {
                com.newrelic.com.google.flatbuffers.a_2.c(builder, "\n", "#", unit, ", ")
                builder.append(streetNumber)
                builder.append(" ")
            }
            if (!TextUtils.isEmpty(streetBuildingName)) {
                if (!TextUtils.isEmpty(block) && streetBuildingName.startsWith(block)) {
                    // strip the block number prefix together with any whitespace after it
                    streetBuildingName = Regex("^" + Regex.escape(block) + "(?:\\s+|)").replaceFirst(streetBuildingName, "")
                }
                builder.append(streetBuildingName)
                builder.append(", ")
                builder.append("\n")
            }
            if (!TextUtils.isEmpty(floor) && !TextUtils.isEmpty(unit)) {
                com.newrelic.com.google.flatbuffers.a_2.c(builder, "#", floor, "-", unit)
                builder.append(",")
                builder.append("\n")
            } else if (!TextUtils.isEmpty(floor)) {
                com.newrelic.com.google.flatbuffers.a_2.c(builder, "Floor No ", floor, ",", "\n")
            } else if (!TextUtils.isEmpty(unit) && TextUtils.isEmpty(streetNumber)) {
                com.newrelic.com.google.flatbuffers.a_2.c(builder, "Unit No ", unit, ",", "\n")
            }
            if (!StringUtil.isBlankText(cityName) && TextUtils.isEmpty(suburb)) {
                builder.append(cityName)
            } else if (!StringUtil.isBlankText(districtName)) {
                builder.append(districtName)
            }
            if (!TextUtils.isEmpty(state) && !TextUtils.isEmpty(suburb)) {
                com.newrelic.com.google.flatbuffers.a_2.c(builder, " ", suburb, ", ", state)
                builder.append(",")
            }
            return x0_2.f(builder, " ", postalCode)
        }

        @JvmStatic
        fun e(context: Context, attr: Int, defaultValue: Int): Int {
            val value = AttributeResolver.resolve(context, attr)
            if (value != null) {
                return value.data
            }
            return defaultValue
        }

        @JvmStatic
        fun f(view: View, attr: Int): Int {
            return AttributeResolver.resolveOrThrow(view.context, attr, view.javaClass.canonicalName)
        }

        // Converts the color to CIE XYZ and treats a luminance above 50% as light.
        @JvmStatic
        fun i(color: Int): Boolean {
            if (color != 0) {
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
                val d3 = red / 255.0
                val d5 = if (d3 < 0.04045) d3 / 12.92 else Math.pow((d3 + 0.055) / 1.055, 2.4)
                val d7 = green / 255.0
                val d8 = if (d7 < 0.04045) d7 / 12.92 else Math.pow((d7 + 0.055) / 1.055, 2.4)
                val d9 = blue / 255.0
                val d10 = if (d9 < 0.04045) d9 / 12.92 else Math.pow((d9 + 0.055) / 1.055, 2.4)
                arr[0] = ((0.3576 * d8) + (0.4124 * d5) + (0.1805 * d10)) * 100.0
                arr[1] = ((d8 * 0.7152) + (d5 * 0.2126) + (d10 * 0.0722)) * 100.0
                arr[2] = ((d10 * 0.9505) + (d8 * 0.1192) + (d5 * 0.0193)) * 100.0
                if (arr[1] / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun j(type: TypeRef): Boolean {
            return type.unwrap() is FlexType
        }

        @JvmStatic
        fun k(drawable: Drawable?, drawable2: Drawable?): Boolean {
            if (drawable == null) {
                return drawable2 == null
            } else if (drawable2 == null) {
                return false
            } else {
                if (drawable is ComparableDrawable && drawable2 is ComparableDrawable) {
                    return drawable.isSame(drawable2)
                }
                return drawable == drawable2
            }
        }

        @JvmStatic
        fun l(str: String, index: Int, asciiOnly: Boolean): Boolean {
            val charAt = str[index]
            return if (asciiOnly) ('A' <= charAt && charAt < '[') else Character.isUpperCase(charAt)
        }

        @JvmStatic
        fun <T> m(array: Array<T>): Iterator<T> {
            return ArrayIterator(array)
        }

        @JvmStatic
        fun n(background: Int, foreground: Int, alphaFraction: Float): Int {
            return ColorMath.composite(ColorMath.withAlpha(foreground, Math.round(Color.alpha(foreground) * alphaFraction)), background)
        }

        @JvmStatic
        fun q(
            list: List<TypeParam>,
            substitution: Substitution,
            container: Declaration,
            result: MutableList<in BaseTypeParam>
        ): TypeSubstitutor {
            val substitutor = r(list, substitution, container, result, null)
            if (substitutor != null) {
                return substitutor
            }
            throw AssertionError("Substitution failed")
        }

        @JvmStatic
        fun r(
            list: List<TypeParam>,
            substitution: Substitution,
            container: Declaration,
            result: MutableList<in BaseTypeParam>,
            changed: BooleanArray?
        ): TypeSubstitutor? {
            val projections = HashMap<Any?, Any?>()
            val copies = HashMap<TypeParam, BaseTypeParam>()
            var index = 0
            for (parameter in list) {
                val copy = MutableTypeParam.create(
                    container, parameter.getAnnotations(), parameter.isReified(), parameter.getVariance(),
                    parameter.getName(), index, SourceMarker.EMPTY, parameter.getStorageManager()
                )
                projections[parameter.getTypeConstructor()] = Projection(copy.getType())
                copies[parameter] = copy
                result.add(copy)
                index++
            }
            val mapSubstitution = MapSubstitution(projections, false)
            val substitutor = TypeSubstitutor.f(substitution, mapSubstitution)
            val wrappedSubstitutor = TypeSubstitutor.f(WrappedSubstitution(substitution), mapSubstitution)
            for (parameter in list) {
                val copy = copies[parameter] as MutableTypeParam
                for (bound in parameter.getUpperBounds()) {
                    val declaration = bound.getConstructor().getDeclaration()
                    val boundSubstitutor = if (declaration is TypeParam) {
                        if (TypeUtilsKt.i(declaration, null, null)) substitutor else wrappedSubstitutor
                    } else {
                        wrappedSubstitutor
                    }
                    val substituted = boundSubstitutor.k(bound, Variance.OUT_VARIANCE)
                    if (substituted == null) {
                        return null
                    }
                    if (substituted !== bound && changed != null) {
                        changed[0] = true
                    }
                    copy.addUpperBound(substituted)
                }
                copy.completeBounds()
                copy.boundsReady = true
            }
            return substitutor
        }

        @JvmStatic
        fun s(str: String): String {
            val builder = StringBuilder(str.length)
            for (i in 0 until str.length) {
                var charAt = str[i]
                if ('A' <= charAt && charAt < '[') {
                    charAt = Character.toLowerCase(charAt)
                }
                builder.append(charAt)
            }
            return builder.toString()
        }

        @JvmStatic
        fun t(ordinal: Int): Int {
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (value in values) {
                if (value - 1 == ordinal) {
                    return value
                }
            }
            return 1
        }

        @JvmStatic
        fun u(bytes: zzka): String {
            val builder = StringBuilder(bytes.l())
            for (i in 0 until bytes.l()) {
                val value = bytes.b(i).toInt()
                if (value != 34) {
                    if (value != 39) {
                        if (value != 92) {
                            when (value) {
                                7 -> builder.append("\\a")
                                8 -> builder.append("\\b")
                                9 -> builder.append("\\t")
                                10 -> builder.append("\\n")
                                11 -> builder.append("\\v")
                                12 -> builder.append("\\f")
                                13 -> builder.append("\\r")
                                else -> if (value >= 32 && value <= 126) {
                                    builder.append(value.toChar())
                                } else {
                                    // three-digit octal escape
                                    builder.append('\\')
                                    builder.append((((value ushr 6) and 3) + 48).toChar())
                                    builder.append((((value ushr 3) and 7) + 48).toChar())
                                    builder.append(((value and 7) + 48).toChar())
                                }
                            }
                        } else {
                            builder.append("\\\\")
                        }
                    } else {
                        builder.append("\\'")
                    }
                } else {
                    builder.append("\\\"")
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun p(value: Long): Int {
            if (value > 2147483647L) {
                return Int.MAX_VALUE
            }
            return if (value < -2147483648L) Int.MIN_VALUE else value.toInt()
        }

        @JvmStatic
        fun v(first: Any?, second: Any?): Boolean {
            if (first === second) {
                return true
            }
            if (first == null) {
                return false
            }
            return first == second
        }
    }

    override fun construct(): Any {
        return ConcurrentHashMap<Any, Any>()
    }

    fun g(jSONObject: JSONObject): BranchLinkData {
        val referringLink = jSONObject.optString("~referring_link")
        val marketingTitle = jSONObject.optString("\$marketing_title")
        val path = jSONObject.optString("path")
        val fullPath = jSONObject.optString("full_path")
        val linkId = jSONObject.optLong("~id")
        val category = jSONObject.optString("category")
        val section = jSONObject.optString("section")
        val articleId = jSONObject.optString("article")
        val addonId = jSONObject.optString("addon")
        val code = jSONObject.optString("code")
        val clickedBranchLink = jSONObject.optBoolean("+clicked_branch_link")
        val feature = jSONObject.optString("~feature")
        val marketing = jSONObject.optBoolean("~marketing")
        val promoId = jSONObject.optString("promo_id")
        val feedArticleId = jSONObject.optString("feed_article_id")
        val feedFilterCategory = jSONObject.optString("feed_filter_category")
        val feedFilterId = jSONObject.optString("feed_filter_id")
        val dealsId = jSONObject.optString("deals_id")
        val movieId = jSONObject.optString("movie_id")
        val query = jSONObject.optString("query")
        val utmSource = jSONObject.optString("utm_source")
        val campaignSource = jSONObject.optString("campaign_source")
        val productCode = jSONObject.optString("product_code")
        val productId = jSONObject.optString("product_id")
        val source = jSONObject.optString("source")
        val comboId = jSONObject.optString("combo_id")
        val premiumProductId = jSONObject.optString("premium_product_id")
        val url = jSONObject.optString("url")
        val auth = jSONObject.optBoolean("auth")
        val show = jSONObject.optString("show")
        val tab = jSONObject.optString("tab")
        val genericId = jSONObject.optString("id")
        val linkType = jSONObject.optString("link_type")
        val tagsFilter = jSONObject.optString("tags_filter")
        val items = jSONObject.optString("items")
        val planName = jSONObject.optString("customer_plan")
        val productPurchase = jSONObject.optBoolean("product_purchase")
        val ralneNorSin = jSONObject.optString("secondary_sim_sin")
        val memberSin = jSONObject.optString("sin")
        val parentSin = jSONObject.optString("parent")
        val childSin = jSONObject.optString("child")
        val planId = jSONObject.optString("plan_id")
        val promotionId = jSONObject.optString("promotion_id")
        val sku = jSONObject.optString("sku")
        val productItem = jSONObject.optString("item")
        val productName = jSONObject.optString("product_name")
        val amt = jSONObject.optString("amt")
        val segmentationId = jSONObject.optString("segmentation_id")
        return BranchLinkData(linkId, genericId, referringLink, marketing, marketingTitle, feature, category, section, articleId, addonId, path, fullPath, code, promoId, feedArticleId, feedFilterCategory, feedFilterId, clickedBranchLink, dealsId, movieId, query, utmSource, campaignSource, productCode, productId, source, comboId, premiumProductId, url, auth, show, tab, linkType, tagsFilter, items, planName, productPurchase, ralneNorSin, memberSin, planId, promotionId, sku, parentSin, childSin, productItem, productName, amt, segmentationId)
    }

    fun h(context: Context, isDev: Boolean): String {
        if (isDev) {
            return context.getString(R.string.branch_scheme_dev)
        }
        return context.getString(R.string.branch_scheme_release)
    }

    fun o(context: Context, deeplinkContainer: DeeplinkManager.DeeplinkContainer?, linkPath: String, bundle: Bundle?): Boolean {
        if (!StringUtil.isBlankText(linkPath)) {
            try {
                h(context, false)
                h(context, true)
                val trimmed = linkPath.trim { it <= ' ' }
                val split = Regex("\\?").split(trimmed, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                val str2 = split[0]
                if (str2.startsWith(h(context, false))) {
                    val jSONObject = JSONObject()
                    val split2 = Regex("\\/").split(str2, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                    try {
                        jSONObject.put("full_path", trimmed)
                        val paths = LinkPaths.paths!!
                        val mappedPath = paths[split2[split2.size - 1]]
                        jSONObject.put("path", mappedPath ?: "")
                        if (1 < split.size) {
                            for (str3 in Regex("\\&").split(split[1], 0).dropLastWhile { it.isEmpty() }.toTypedArray()) {
                                val split3 = Regex("=").split(str3, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                                jSONObject.put(split3[0], split3[1])
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    if (deeplinkContainer != null) {
                        val linkData = g(jSONObject)
                        if (DeeplinkManager.instance == null) {
                            DeeplinkManager.instance = DeeplinkManager()
                        }
                        val deeplinkManager = DeeplinkManager.instance
                        deeplinkManager?.handleDeeplink(linkData, deeplinkContainer, 200L, bundle)
                        return true
                    }
                    return false
                }
                val parse = Uri.parse(trimmed)
                val intent = Intent("android.intent.action.VIEW", parse)
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                    return true
                }
                Toast.makeText(context, R.string.circles_webpage_no_browser_installed, 1).show()
                return false
            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
        return false
    }

    override fun get(): Any? {
        // read first so the registry class is initialized before delegating
        val state = SupplierRegistry.state
        return com.google.android.gms.internal.measurement.m_2.s.zza().c()
    }
}
