package app.product

import ew.b_2

/**
 * Only imageUrl is non-null; every other field may be null.
 */
data class Benefits(
        @b_2("display_text") var displayText: List<String>? = emptyList(),
        @b_2("image_url") var imageUrl: ImageUrl = ImageUrl(),
        @b_2("popup_failure") var popupFailure: PopupFailure? = PopupFailure(),
        @b_2("popup_success") var popupSuccess: Placeholder? = Placeholder(),
        @b_2("text_desc") var textDesc: TextDesc? = TextDesc()
)
