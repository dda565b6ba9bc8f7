package app.boost

import com.google.gson.annotations.SerializedName

/** One past boost as the boost card's history lists it; timestamp in epoch milliseconds. */
data class BoostHistoryEntry(
    @JvmField @SerializedName("title")
    val name: String? = null,
    @JvmField @SerializedName("timestamp")
    val timestamp: Long = 0L,
    @JvmField @SerializedName("amount")
    val price: String? = null
)
