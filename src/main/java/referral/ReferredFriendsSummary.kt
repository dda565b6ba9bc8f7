/*
 * Gson model of referral summary text, with title, subtitle and description declared non-null.
 */
package referral

import com.google.gson.annotations.SerializedName

data class ReferredFriendsSummary(
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("title")
    val title: String
)
