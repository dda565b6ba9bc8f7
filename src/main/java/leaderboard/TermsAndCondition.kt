package leaderboard

import com.alsabex.api.model.common.Action
import ew.b_2

/**
 * A title with its Action; both may be null.
 */
data class TermsAndCondition(

  @b_2("title")
  var title: String? = null,
  @b_2("action")
  var action: Action? = null
){
  override fun toString(): String {
    return "TermsAndCondition(title=$title, action=$action)"
  }
}
