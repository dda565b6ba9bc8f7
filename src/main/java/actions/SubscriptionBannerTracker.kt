/*
 * Turns two dashboard action types into caller-supplied callbacks: a "subscription" action passes
 * its subscription's id to the first callback, and an "image_banner" action calls the second.
 * shouldTrack accepts only these two types, and onTrack dispatches on the same type strings.
 */
package actions

import android.os.Bundle
import com.alsabex.api.model.common.Action
import app.analytics.actions.BaseActionTracker
import app.util2.DashboardUtils

class SubscriptionBannerTracker(
  private val subscriptionCallback: (String) -> Unit,
  private val imageBannerCallback: () -> Unit
) : BaseActionTracker() {

  override fun shouldTrack(action: Action): Boolean {
    return DashboardUtils.listOfElements("subscription", "image_banner").contains(action.type)
  }

  override fun onTrack(action: Action, bundle: Bundle?) {
    when(action.type) {
      "subscription" -> {
        (action.data!!).subscription?.let { subscription ->
          subscriptionCallback.invoke(subscription.id)
        }
      }
      "image_banner" -> imageBannerCallback.invoke()
    }
  }
}
