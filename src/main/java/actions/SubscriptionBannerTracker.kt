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
    // Only these two action types reach onTrack.
    return DashboardUtils.listOfVarargs("subscription", "image_banner").contains(action.getType())
  }

  override fun onTrack(action: Action, bundle: Bundle?) {
    when(action.getType()) {
      "subscription" -> {
        (action.getData()!!).getSubscription()?.let { subscription ->
          subscriptionCallback.invoke(subscription.getId())
        }
      }
      "image_banner" -> imageBannerCallback.invoke()
    }
  }
}
