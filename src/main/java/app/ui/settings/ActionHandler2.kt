/*
 * Maps four action types to the callbacks given at construction: shouldTrack accepts only those
 * types, and onTrack invokes the matching callback.
 */
package app.ui.settings

import android.os.Bundle
import app.analytics.actions.BaseActionTracker
import app.roaming.model.ProfileData
import app.util3.AppUtils
import com.alsabex.api.model.common.Action

class ActionHandler2(val onLogout: () -> Unit, val onProfilePicture: () -> Unit, val onSettingsUpdate: (ProfileData) -> Unit, val onRefresh: () -> Unit) : BaseActionTracker() {

  override fun shouldTrack(action: Action): Boolean {
    return listOf(
        "logout-user",
        "profile_picture_action",
        "settings_options_update",
        "refresh_profile").contains(action.type)
  }

  override fun onTrack(action: Action, extras: Bundle?) {
    when (action.type) {
      "logout-user" -> onLogout.invoke()
      "refresh_profile" -> onRefresh.invoke()
      "profile_picture_action" -> onProfilePicture.invoke()

      "settings_options_update" -> {
        // A settings update with no option in its data is ignored.
        val option = action.data?.option

        if (option != null) {
          // The option is passed on as a copy carrying a fresh random_id.
          val key = option.copy(random_id = AppUtils.randomId().toString())
          onSettingsUpdate.invoke(key)
        }
      }
    }
  }
}
