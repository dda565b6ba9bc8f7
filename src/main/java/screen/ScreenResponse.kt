package screen

import com.google.gson.annotations.SerializedName

/** A server-built screen: its components (sections) in display order. */
data class ScreenResponse(@SerializedName("components") val components: List<Any> = emptyList())
