package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Gson model of subscription texts: a header, a description, two button labels, a nested Feedback
 * object and a terms list of strings.
 */
class SubscriptionSettings (
		@SerializedName("header") private val header:String?,
		@SerializedName("description") val description:String?,
		@SerializedName("deactivate_button_text") val deactivateButtonText:String?,
		@SerializedName("downgrade_button_text") val downgradeButtonText:String?,
		@SerializedName("feedback") val feedback:Feedback?,
		@SerializedName("terms") val terms:List<String>?
) {
	/**
	 * Mirrors the feedback object; hint and title stay null when missing.
	 */
	data class Feedback (
			@SerializedName("hint") val hint:String?,
			@SerializedName("title") val title:String?
	)
}
