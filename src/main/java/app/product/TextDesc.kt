/*
 * Gson-mapped text block with two disclaimers, highlighted text and a landing page header and
 * description, each nullable and defaulting to empty.
 */
package app.product

import com.google.gson.annotations.SerializedName

data class TextDesc(
        @SerializedName("disclaimer_text_1") var disclaimerText1: String? = "",
        @SerializedName("disclaimer_text_2") var disclaimerText2: String? = "",
        @SerializedName("highlighted_text") var highlightedText: String? = "",
        @SerializedName("landing_page_desc") var landingPageDesc: String? = "",
        @SerializedName("landing_page_header") var landingPageHeader: String? = ""
)
