package content

import com.google.gson.annotations.SerializedName

/** A content page: its sections, each with its items. */
data class ContentResponse(@SerializedName("data") val data: Data? = null) {
    data class Data(@SerializedName("sections") val sections: List<Section>? = null)

    data class Section(@SerializedName("items") val items: List<Any>? = null)
}
