package app.remoteconfig

import ew.b_2

/**
 * Top-level fields are nullable; list may be null as well as empty.
 */
class SurveyPayload(
		@b_2("button_title") val buttonTitle:String?,
		@b_2("footer") val footer:String?,
		@b_2("header") val header:String?,
		@b_2("list") val list:List<Item>?,
		@b_2("upload_form") val uploadForm:UploadForm?
) {
	/**
	 * Every Item field is non-null without default, so each must be supplied.
	 */
	data class Item(
			@b_2("associated_item") val associatedItem:List<String>,
			@b_2("drop_down") private val drop_down:Boolean,
			@b_2("help") val help:String,
			@b_2("mandatory") private val mandatory:Boolean,
			@b_2("order") private val order:Int,
			@b_2("placeholder") val placeholder:String,
			@b_2("prefilled") val prefilled:String,
			@b_2("title") val title:String,
			@b_2("type") val type:String
	)

	data class UploadForm(@b_2("help") val help:String)
}
