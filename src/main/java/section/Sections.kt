package section

import com.google.gson.annotations.SerializedName

/** A screen section listing rows (components). */
data class ListSection(@SerializedName("items") val items: List<Any>? = null)

/** A screen section of text components. */
data class TextSection(@SerializedName("items") val items: List<Any>? = null)
