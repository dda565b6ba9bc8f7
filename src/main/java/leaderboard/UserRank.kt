package leaderboard

import ew.b_2

/**
 * Rank title and subtitle with optional terms; every field may be null.
 */
data class UserRank(
  @b_2("title")
  var title: String? = null,
  @b_2("subtitle")
  var subtitle: String? = null,
  @b_2("terms_and_condition")
  var termsAndCondition: TermsAndCondition? = null
) {
  override fun toString(): String {
    return "UserRank(title=$title, subtitle=$subtitle, termsCondition=$termsAndCondition)"
  }
}
