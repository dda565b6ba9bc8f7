/*
 * Request body that sets one roaming setting, named by key, to a value of any JSON type.
 */
package app.roaming.model

import com.google.gson.annotations.SerializedName

data class RoamingSetRequest(
    @SerializedName("value")
    val value: Any?,
    @SerializedName("key")
    val key: String?
)
