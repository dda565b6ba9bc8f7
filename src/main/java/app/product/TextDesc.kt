package app.product

import ew.b_2

/**
 * All five texts default to empty strings but may be null.
 */
data class TextDesc(
        @b_2("disclaimer_text_1") var disclaimerText1: String? = "",
        @b_2("disclaimer_text_2") var disclaimerText2: String? = "",
        @b_2("highlighted_text") var highlightedText: String? = "",
        @b_2("landing_page_desc") var landingPageDesc: String? = "",
        @b_2("landing_page_header") var landingPageHeader: String? = ""
)
