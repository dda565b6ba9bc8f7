package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Gson model of an upgrade offer: an enabled flag, a price string, the button and disclaimer
 * texts, and an OfferDescription.
 */
class UpgradeOffer(
        @SerializedName("enabled") private val enabled:Boolean,
        @SerializedName("offer_price") val offerPrice:String?,
        @SerializedName("offer_description") val offerDescription: OfferDescription?,
        @SerializedName("upgrade_button_text") val upgradeButtonText:String?,
        @SerializedName("disclaimer") private val disclaimer:String?,
        @SerializedName("share_ig_button_text") private val shareIgButtonText:String?) {
    /**
     * Two description strings, keyed inactive and active, both non-nullable in Kotlin; only
     * inactive is public.
     */
    data class OfferDescription(
            @SerializedName("inactive") val inactive:String, @SerializedName("active")private val active:String)
}
