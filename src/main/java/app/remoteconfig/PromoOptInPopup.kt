package app.remoteconfig

import ew.b_2

/**
 * enabled and triggeredDay are non-null primitives; every text field and popup may be null.
 */
class PromoOptInPopup(
		@b_2("enabled") val enabled:Boolean,
		@b_2("triggered_day") val triggeredDay:Int,
		@b_2("disclaimer") private val disclaimer:String?,
		@b_2("title") val title:String?,
		@b_2("subtitle") val subtitle:String?,
		@b_2("opt_in_button") val optInButton:String?,
		@b_2("opt_out_button") val optOutButton:String?,
		@b_2("promo_id") val promoId:String?,
		@b_2("popup") val popup:Popup?) {
	/**
	 * Popup and its nested Button hold only nullable texts.
	 */
	data class Popup(
			@b_2("title") val title:String?, @b_2("message") val message:String?,
			@b_2("button") val button:Button?) {
		data class Button(
				@b_2("confirm") val confirm:String?, @b_2("cancel") val cancel:String?
		)
	}
}
