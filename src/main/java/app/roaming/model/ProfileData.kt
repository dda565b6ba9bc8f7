package app.roaming.model

import com.google.gson.annotations.SerializedName

/**
 * One setting written through settings/option/set: [Item] is stored under [key] at [column_id];
 * [random_id] tells the writes apart.
 */
data class ProfileData(
    @SerializedName("key") val key: String,
    @SerializedName("column_id") val column_id: String,
    @SerializedName("Item") val Item: Any?,
    @SerializedName("random_id") val random_id: String
)
