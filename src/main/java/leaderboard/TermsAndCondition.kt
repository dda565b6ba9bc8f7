/*
 * Gson-mapped terms-and-conditions entry: a nullable title paired with a nullable Action.
 */
package leaderboard

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

data class TermsAndCondition(

  @SerializedName("title")
  var title: String? = null,
  @SerializedName("action")
  var action: Action? = null
){
  override fun toString(): String {
    return "TermsAndCondition(title=$title, action=$action)"
  }
}
