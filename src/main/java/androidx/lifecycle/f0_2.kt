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


import com.google.android.material.resources.MaterialAttributes

import branch.BranchLinkData


import androidx.core.graphics.ColorUtils

import com.alsabex.api.model.account.AddressModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager
import com.google.android.gms.internal.measurement.zzka
import com.google.gson.internal.ObjectConstructor

import config.AppConfig


import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeParameterDescriptorImpl

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

import com.facebook.litho.drawable.ComparableDrawable



import java.util.concurrent.ConcurrentHashMap


import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

import links.LinkPaths

import org.json.JSONException
import org.json.JSONObject






import app.dashboard5.FileShareUtils as StringUtil


import kotlin.reflect.jvm.internal.impl.types.DynamicType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution

open class f0_2() : ObjectConstructor<Any> {

    companion object {
        @JvmField
        var B: AppConfig? = null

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
        fun d(addressModel: AddressModel?): String {
            val builder = StringBuilder()
            if (addressModel == null) {
                return builder.toString()
            }
            val block = m_2.trimmedOrEmpty(addressModel.blockTowerNumber)
            var streetBuildingName = addressModel.streetBuildingName
            val floor = addressModel.floorNumber.orEmpty().trim { it <= ' ' }
            var unit = addressModel.unitNumber.orEmpty().trim { it <= ' ' }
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
                builder.append("\n").append("#").append(unit).append(", ")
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
                builder.append("#").append(floor).append("-").append(unit)
                builder.append(",")
                builder.append("\n")
            } else if (!TextUtils.isEmpty(floor)) {
                builder.append("Floor No ").append(floor).append(",").append("\n")
            } else if (!TextUtils.isEmpty(unit) && TextUtils.isEmpty(streetNumber)) {
                builder.append("Unit No ").append(unit).append(",").append("\n")
            }
            if (!StringUtil.isBlank(cityName) && TextUtils.isEmpty(suburb)) {
                builder.append(cityName)
            } else if (!StringUtil.isBlank(districtName)) {
                builder.append(districtName)
            }
            if (!TextUtils.isEmpty(state) && !TextUtils.isEmpty(suburb)) {
                builder.append(" ").append(suburb).append(", ").append(state)
                builder.append(",")
            }
            return builder.append(" ").append(postalCode).toString()
        }

        @JvmStatic
        fun e(context: Context, attr: Int, defaultValue: Int): Int {
            val value = MaterialAttributes.resolve(context, attr)
            if (value != null) {
                return value.data
            }
            return defaultValue
        }

        @JvmStatic
        fun f(view: View, attr: Int): Int {
            return MaterialAttributes.resolveOrThrow(view.context, attr, view.javaClass.canonicalName)
        }

        @JvmStatic
        fun j(type: KotlinType): Boolean {
            return type.unwrap() is DynamicType
        }

        @JvmStatic
        fun k(drawable: Drawable?, drawable2: Drawable?): Boolean {
            if (drawable == null) {
                return drawable2 == null
            } else if (drawable2 == null) {
                return false
            } else {
                if (drawable is ComparableDrawable && drawable2 is ComparableDrawable) {
                    return drawable.isEquivalentTo(drawable2)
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
            return kotlin.jvm.internal.iterator(array)
        }

        @JvmStatic
        fun n(background: Int, foreground: Int, alphaFraction: Float): Int {
            return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(foreground, Math.round(Color.alpha(foreground) * alphaFraction)), background)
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
            val builder = StringBuilder(bytes.zzd())
            for (i in 0 until bytes.zzd()) {
                val value = bytes.zza(i).toInt()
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
            if (value > Int.MAX_VALUE) {
                return Int.MAX_VALUE
            }
            return if (value < Int.MIN_VALUE) Int.MIN_VALUE else value.toInt()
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
        if (!StringUtil.isBlank(linkPath)) {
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
                        val mappedPath = paths[split2.drop(1).joinToString("/")]
                        jSONObject.put("path", mappedPath ?: "")
                        if (1 < split.size) {
                            for (str3 in Regex("\\&").split(split[1], 0).dropLastWhile { it.isEmpty() }.toTypedArray()) {
                                val split3 = Regex("=").split(str3, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                                if (split3.isEmpty()) continue
                                jSONObject.put(split3[0], split3.getOrElse(1) { "" })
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
                Toast.makeText(context, R.string.circles_webpage_no_browser_installed, Toast.LENGTH_LONG).show()
                return false
            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
        return false
    }
}
