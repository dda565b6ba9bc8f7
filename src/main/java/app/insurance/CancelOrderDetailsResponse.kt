package app.insurance

import com.google.gson.annotations.SerializedName

/**
 * What the insurance cancel screen shows before the user confirms: its texts and the policy's
 * details, each a title with its value.
 */
data class CancelOrderDetailsResponse(
	@SerializedName("result")
	val result: Result?,
	@SerializedName("success")
	val success: Boolean?
) {
	data class Result(
		@SerializedName("page_texts")
		val pageTexts: PageTexts?,
		@SerializedName("policy_no")
		val policyNo: Field?,
		@SerializedName("end_date")
		val endDate: Field?,
		@SerializedName("full_name")
		val fullName: Field?,
		@SerializedName("identity")
		val identity: Field?
	)

	data class PageTexts(
		@SerializedName("title")
		val title: String?,
		@SerializedName("faq")
		val faq: String?,
		@SerializedName("action")
		val action: String?
	)

	data class Field(
		@SerializedName("title")
		val title: String?,
		@SerializedName("value")
		val value: String?
	)
}
