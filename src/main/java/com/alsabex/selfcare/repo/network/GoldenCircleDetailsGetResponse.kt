/*
 * Holds the Gson-mapped reply describing a premium membership addon: its description, expiry,
 * perks, affected addons and base plan bonus, each nullable because any key may be absent from the
 * JSON. The addon details are kept as a raw JsonElement. They become a GeneralAddonModel only when
 * toAddonModel is called, which turns them back into text, parses that with org.json and hands the
 * object to RateParser. The outer class and every nested type implement Serializable.
 */
package com.alsabex.selfcare.repo.network

import com.alsabex.api.model.account.GeneralAddonModel
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import parser.RateParser
import org.json.JSONObject
import java.io.Serializable

data class GoldenCircleDetailsGetResponse(
    @SerializedName("premiumMembershipAddonId")
    private val premiumMembershipAddonId: String?,
    @SerializedName("description")
    private val description: String?,
    @SerializedName("affectedAddonDetails")
    private val affectedAddonDetails: List<AffectedAddon>?,
    @SerializedName("perks")
    private val perks: List<Perk>?,
    @SerializedName("basePlanBonus")
    private val basePlanBonus: BasePlanBonus?,
    @SerializedName("expiry")
    private val expiry: String?,
    @SerializedName("addonDetails")
    private val addonDetails: JsonElement?
) : Serializable {

    /**
     * Returns the unparsed element, which may itself be a JSON null; toAddonModel gives the parsed
     * view of the same value.
     */
    fun getAddonDetails(): JsonElement? {
        return addonDetails
    }

    // Parses the raw addon details JSON into an addon model.
    fun toAddonModel(): GeneralAddonModel{
        // A missing or JSON null addonDetails is parsed as an empty JSON object, producing an empty model.
        return RateParser.parseAddon(addonDetails?.takeUnless { it.isJsonNull }?.let { JSONObject(it.toString()) } ?: JSONObject(), false)
    }

    fun getAffectedAddonDetails(): List<AffectedAddon>? {
        return affectedAddonDetails
    }

    fun getDescription(): String? {
        return description
    }

    fun getExpiry(): String? {
        return expiry
    }

    fun getPerks(): List<Perk>? {
        return perks
    }

    /**
     * One addon affected by the membership; title is a public property, while description and
     * deeplink are read through explicit getters.
     */
    data class AffectedAddon(

        @SerializedName("title")
        val title: String?,

        @SerializedName("description")

        private val description: String?,

        @SerializedName("deeplink")
        private val deeplink: String?,

        @SerializedName("addon_id")

        private val addonId: String?
    ): Serializable {
        fun getDeeplink(): String?{
            return deeplink;
        }

        fun getDescription(): String?{
            return description;
        }
    }

    data class Perk(
        @SerializedName("title")
        val title: String?,

        @SerializedName("description")
        private val description: String?,
    ): Serializable {
        fun getDescription(): String?{
            return description;
        }
    }

    /**
     * Bonus allowances on the base plan, split into data, calls and sms, each a numeric value
     * paired with its unit string.
     */
    data class BasePlanBonus(
        @SerializedName("data")
        private val data: Data?,
        @SerializedName("calls")
        private val calls: Calls?,
        @SerializedName("sms")
        private val sms: Sms?,
    ): Serializable {
        /**
         * Sms, Data and Calls have the same value and unit shape but are separate types, so each
         * JSON key binds to its own class.
         */
        data class Sms(
            @SerializedName("value")
            private val value: Long?,
            @SerializedName("unit")
            private val unit: String?,
        ): Serializable


        data class Data(
            @SerializedName("value")
            private val value: Long?,
            @SerializedName("unit")
            private val unit: String?,
        ): Serializable


        data class Calls(
            @SerializedName("value")
            private val value: Long?,
            @SerializedName("unit")
            private val unit: String?,
        ): Serializable

    }
}
