package leaderboard

import ew.b_2

/**
 * Every field is nullable with a null default, so an empty instance is valid.
 */
data class Leaderboard(

  @b_2("banner_image_url")
  var bannerImageUrl: String? = null,
  @b_2("user_rank")
  var userRank: UserRank? = null,
  @b_2("leaders_details")
  var leadersDetails: List<LeadersDetails>? = null

)
{

  override fun toString(): String {
    return "Leaderboard(bannerImageUrl=$bannerImageUrl, userRack=$userRank, leadersDetails=$leadersDetails)"
  }
}
