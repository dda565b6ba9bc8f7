package app.remoteconfig

import ew.b_2

/**
 * Only enabled is a non-null Boolean; every other field may be null.
 */
class UpgradeOffer(
        @b_2("enabled") private val enabled:Boolean,
        @b_2("offer_price") val offerPrice:String?,
        @b_2("offer_description") val offerDescription: OfferDescription?,
        @b_2("upgrade_button_text") val upgradeButtonText:String?,
        @b_2("disclaimer") private val disclaimer:String?,
        @b_2("share_ig_button_text") private val shareIgButtonText:String?) {
    /**
     * Both texts are non-null here, unlike the outer fields.
     */
    data class OfferDescription(
            @b_2("inactive") val inactive:String, @b_2("active")private val active:String)
}
