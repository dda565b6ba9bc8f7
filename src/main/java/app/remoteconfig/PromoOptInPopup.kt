/*
 * Gson model of an opt-in pop-up: an enabled flag, a triggered_day number, optional texts and a
 * promo id, plus a nested Popup. The nested classes mirror the JSON nesting, so Popup is filled
 * only when a popup object is present, and its Button only when that object holds a button object.
 */
package app.remoteconfig

import com.google.gson.annotations.SerializedName

class PromoOptInPopup(
		@SerializedName("enabled") val enabled:Boolean,
		@SerializedName("triggered_day") val triggeredDay:Int,
		@SerializedName("disclaimer") private val disclaimer:String?,
		@SerializedName("title") val title:String?,
		@SerializedName("subtitle") val subtitle:String?,
		@SerializedName("opt_in_button") val optInButton:String?,
		@SerializedName("opt_out_button") val optOutButton:String?,
		@SerializedName("promo_id") val promoId:String?,
		@SerializedName("popup") val popup:Popup?) {
	/**
	 * Second dialog with a title, a message and an optional pair of button labels.
	 */
	data class Popup(
			@SerializedName("title") val title:String?, @SerializedName("message") val message:String?,
			@SerializedName("button") val button:Button?) {
		/**
		 * Confirm and cancel labels, each null when its key is missing.
		 */
		data class Button(
				@SerializedName("confirm") val confirm:String?, @SerializedName("cancel") val cancel:String?
		)
	}
}
