/*
 * Gson-mapped leaderboard response: a banner image URL, the user's rank block and a list of leader
 * sections, all nullable with null defaults.
 */
package leaderboard

import com.google.gson.annotations.SerializedName

data class Leaderboard(

  @SerializedName("banner_image_url")
  var bannerImageUrl: String? = null,
  @SerializedName("user_rank")
  var userRank: UserRank? = null,
  @SerializedName("leaders_details")
  var leadersDetails: List<LeadersDetails>? = null

)
{

  override fun toString(): String {
    return "Leaderboard(bannerImageUrl=$bannerImageUrl, userRack=$userRank, leadersDetails=$leadersDetails)"
  }
}
