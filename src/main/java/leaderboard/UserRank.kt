/*
 * Gson-mapped block for the user's rank, with a title, a subtitle and an optional
 * terms-and-conditions entry, all nullable.
 */
package leaderboard

import com.google.gson.annotations.SerializedName

data class UserRank(
  @SerializedName("title")
  var title: String? = null,
  @SerializedName("subtitle")
  var subtitle: String? = null,
  @SerializedName("terms_and_condition")
  var termsAndCondition: TermsAndCondition? = null
) {
  override fun toString(): String {
    return "UserRank(title=$title, subtitle=$subtitle, termsCondition=$termsAndCondition)"
  }
}
