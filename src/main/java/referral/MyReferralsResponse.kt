/*
 * Gson model of a referral reply: an optional summary plus a list of Leader entries.
 */
package referral

import com.google.gson.annotations.SerializedName
import leaderboard.Leader

data class MyReferralsResponse(
    @SerializedName("referred_friends_summary")
    val referredFriendsSummary: ReferredFriendsSummary?,
    @SerializedName("referred_friends_details")
    val referredFriendsDetails: List<Leader>
)
