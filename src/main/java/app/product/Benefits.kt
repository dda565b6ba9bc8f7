/*
 * Gson model grouping display text lines, image URLs, success and failure popup placeholders and a
 * TextDesc, each defaulting to empty or default-constructed values.
 */
package app.product

import com.google.gson.annotations.SerializedName

data class Benefits(
        @SerializedName("display_text") var displayText: List<String>? = emptyList(),
        @SerializedName("image_url") var imageUrl: ImageUrl = ImageUrl(),
        @SerializedName("popup_failure") var popupFailure: Placeholder? = Placeholder(),
        @SerializedName("popup_success") var popupSuccess: Placeholder? = Placeholder(),
        @SerializedName("text_desc") var textDesc: TextDesc? = TextDesc()
)
