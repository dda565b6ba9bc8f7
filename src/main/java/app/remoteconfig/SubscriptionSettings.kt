package app.remoteconfig

import ew.b_2

/**
 * Every field is nullable, so callers must handle any entry being absent.
 */
class SubscriptionSettings (
		@b_2("header") private val header:String?,
		@b_2("description") val description:String?,
		@b_2("deactivate_button_text") val deactivateButtonText:String?,
		@b_2("downgrade_button_text") val downgradeButtonText:String?,
		@b_2("feedback") val feedback:Feedback?,
		@b_2("terms") val terms:List<String>?
) {
	data class Feedback (
			@b_2("hint") val hint:String?,
			@b_2("title") val title:String?
	)
}
