package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a survey form: header, footer and button texts, a list of Item fields and an
 * optional UploadForm. Item and UploadForm each declare one extra property in their class body
 * rather than in the constructor. Gson still fills these properties by their keys, and they stay
 * null when the keys are absent.
 */
class SurveyPayload(
		@SerializedName("button_title") val buttonTitle:String?,
		@SerializedName("footer") val footer:String?,
		@SerializedName("header") val header:String?,
		@SerializedName("list") val list:List<Item>?,
		@SerializedName("upload_form") val uploadForm:UploadForm?
) {
	/**
	 * One form field built from JSON keys; drop_down, mandatory and order are private, while the
	 * texts, type and associated_item list are public.
	 */
	data class Item(
			@SerializedName("associated_item") val associatedItem:List<String>,
			@SerializedName("drop_down") private val drop_down:Boolean,
			@SerializedName("help") val help:String,
			@SerializedName("mandatory") private val mandatory:Boolean,
			@SerializedName("order") private val order:Int,
			@SerializedName("placeholder") val placeholder:String,
			@SerializedName("prefilled") val prefilled:String,
			@SerializedName("title") val title:String,
			@SerializedName("type") val type:String
	) {
		/** The choices of a drop-down item; the first one stands for none chosen. */
		@SerializedName("options") val options: List<String>? = null
	}

	/**
	 * Upload section with a required help text and optional HTML content.
	 */
	data class UploadForm(@SerializedName("help") val help:String) {
		/** The form's explanation, as HTML. */
		@SerializedName("content") val content: String? = null
	}
}
