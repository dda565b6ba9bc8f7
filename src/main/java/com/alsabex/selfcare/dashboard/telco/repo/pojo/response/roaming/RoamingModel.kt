package com.alsabex.selfcare.dashboard.telco.repo.pojo.response.roaming

import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base.BaseAction
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base.BaseCardModel
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base.Representation
import com.google.gson.annotations.SerializedName

/**
 * The dashboard roaming card: usage at home and the roaming state abroad, as RoamingCardMapper reads them.
 */
class RoamingModel(
    @SerializedName("usage") val usage: Usage? = null,
    @SerializedName("roaming") val roaming: Current? = null
) {
    /** The global rates row, the usage text and the roaming rates row. */
    class Usage(
        @SerializedName("global") val global: Row? = null,
        @SerializedName("usage") val usage: String? = null,
        @SerializedName("roaming") val roaming: Row? = null
    )

    /** A rates row: header, value and image. */
    class Row(
        @SerializedName("header") val header: String? = null,
        @SerializedName("value") val value: String? = null,
        @SerializedName("image") val image: String? = null
    )

    /** Where the user roams: active packs, the pack to buy, country icon and name, tooltip. */
    class Current(
        @SerializedName("active_packs") val activePacks: List<ActivePack?>? = null,
        @SerializedName("buy_pack") val buyPack: BuyPack? = null,
        @SerializedName("country_icon") val countryIcon: String? = null,
        @SerializedName("country_name") val countryName: String? = null,
        @SerializedName("tooltip") val toolTip: BaseCardModel.ToolTip? = null
    )

    class BuyPack(
        @SerializedName("title") val title: String? = null,
        @SerializedName("button") val button: Button? = null,
        @SerializedName("representation") val representation: Representation? = null
    )

    class Button(
        @SerializedName("title") val title: String? = null,
        @SerializedName("action") val action: BaseAction? = null
    )

    /** An active pack: title, date, representation, description and validities. */
    class ActivePack(
        @SerializedName("title") val title: String? = null,
        @SerializedName("date") val date: String? = null,
        @SerializedName("representation") val representation: Representation? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("validity") val validity: List<RoamingValidity?>? = null
    )
}
