package com.alsabex.selfcare.dashboard.telco.repo.pojo.response.roaming

import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base.BaseAction
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base.BaseCardModel
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base.Representation
import com.google.gson.annotations.SerializedName

/**
 * The dashboard roaming card: usage at home (a) and the roaming state abroad (b). Read through
 * the short accessors RoamingCardMapper calls.
 */
class RoamingModel(
    @SerializedName("usage") private val usage: Usage? = null,
    @SerializedName("roaming") private val roaming: Current? = null
) {
    fun a() = usage
    fun b() = roaming

    /** The global rates row (a), the usage text (b) and the roaming rates row (c). */
    class Usage(
        @SerializedName("global") private val global: Row? = null,
        @SerializedName("usage") private val usage: String? = null,
        @SerializedName("roaming") private val roaming: Row? = null
    ) {
        fun a() = global
        fun b() = usage
        fun c() = roaming
    }

    /** A rates row: header (a), value (b) and image (c). */
    class Row(
        @SerializedName("header") private val header: String? = null,
        @SerializedName("value") private val value: String? = null,
        @SerializedName("image") private val image: String? = null
    ) {
        fun a() = header
        fun b() = value
        fun c() = image
    }

    /** Where the user roams: active packs (a), the pack to buy (b), country icon (c) and name (d), tooltip (e). */
    class Current(
        @SerializedName("active_packs") private val activePacks: List<ActivePack?>? = null,
        @SerializedName("buy_pack") private val buyPack: BuyPack? = null,
        @SerializedName("country_icon") private val countryIcon: String? = null,
        @SerializedName("country_name") private val countryName: String? = null,
        @SerializedName("tooltip") private val toolTip: BaseCardModel.ToolTip? = null
    ) {
        fun a() = activePacks
        fun b() = buyPack
        fun c() = countryIcon
        fun d() = countryName
        fun e() = toolTip
    }

    class BuyPack(
        @SerializedName("title") val title: String? = null,
        @SerializedName("button") private val button: Button? = null,
        @SerializedName("representation") private val representation: Representation? = null
    ) {
        fun a() = button
        fun b() = representation
    }

    class Button(
        @SerializedName("title") val title: String? = null,
        @SerializedName("action") private val action: BaseAction? = null
    ) {
        fun a() = action
    }

    /** An active pack: title, date (a), representation (b), description (c) and validities (d). */
    class ActivePack(
        @SerializedName("title") val title: String? = null,
        @SerializedName("date") private val date: String? = null,
        @SerializedName("representation") private val representation: Representation? = null,
        @SerializedName("description") private val description: String? = null,
        @SerializedName("validity") private val validity: List<RoamingValidity?>? = null
    ) {
        fun a() = date
        fun b() = representation
        fun c() = description
        fun d() = validity
    }
}
