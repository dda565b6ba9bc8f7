/*
 * Routes server-driven actions to registered trackers and carries out a fixed set of action types
 * itself. ActionTypeControllerDelegate keeps an ordered list of BaseActionTracker instances.
 * handleAction returns the first tracker whose shouldTrack accepts the action. observe adds
 * trackers at the end of the list, or at the front when they are tied to a lifecycle, and removes
 * those again on destroy. DefaultActionController is one such tracker, bound to an activity; its
 * onTrack branches on action.type and reads the matching field of action.data. Some branches look
 * up a fragment tagged "IntlBillFragment" and do nothing when it is absent.
 */
package com.alsabex.selfcare.v2.main

import app.analytics.actions.ActionTracker
import app.analytics.actions.BaseActionTracker
import app.dashboard.ActionDialogFragment
import sphere.actions.ActionHandler2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.e0_2
import com.alsabex.api.model.common.Action
import com.alsabex.api.model.common.actions.Zendesk
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.bills.IntlBillFragment
import com.alsabex.selfcare.ui.dialog.DialogHelper
import com.alsabex.selfcare.ui.widget.ServerOptionView
import com.alsabex.selfcare.util.webview.WebViewActivity
import io.reactivex.rxkotlin.plusAssign
import faq.FaqNavigator as CallHelper
import logging.AppLog
import app.map.FragmentFactory
import app.support.ZendeskNotifier

class ActionTypeControllerDelegate : ActionHandler2 {

  /**
   * Order decides which tracker wins, since handleAction takes the first match in list order.
   */
  val controllers: MutableList<BaseActionTracker> = mutableListOf()

  // Returns the first registered controller, other than the given one, that accepts the action.
  override fun handleAction(action: Action?,
      tracker: ActionTracker?): ActionTracker? {
    var validController: ActionTracker? = null
    // An action without a type or data never matches any tracker, and null is returned.
    if (action?.type != null && action.data != null) {
      // The tracker passed in is skipped, so a caller never gets itself back as the handler.
      validController = controllers.firstOrNull { it != tracker && it.shouldTrack(action) }
    }
    return validController
  }

  // Lifecycle-bound controllers take precedence and are removed again on destroy.
  override fun observe(controller: BaseActionTracker, lifecycle: LifecycleOwner?) {
    if (lifecycle == null) {
      controllers.add(controller)
    } else {
      // Inserting at index 0 means the most recently observed lifecycle-bound tracker is checked
      // before every earlier one, including those added without a lifecycle.
      controllers.add(0, controller)
      // Only lifecycle-bound trackers are ever removed; trackers added with a null owner stay in
      // the list for the delegate's lifetime.
      lifecycle.lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun cleanup() {
          AppLog.tag("ATControllerDelegate").debug("Unregistering ${controller::class.simpleName}")
          controllers.remove(controller)
        }
      })
    }
  }


  class DefaultActionController(private val activity: AppCompatActivity) : BaseActionTracker() {

    /**
     * Only these eight types are accepted; any other type returns false, so handleAction moves on
     * to the next tracker.
     */
    override fun shouldTrack(action: Action): Boolean {
      return action.type in listOf("web_view",
          "deeplink",
          "zendesk",
          "popup",
          "popupV2",
          "quit",
          "toggle_carrier_billing",
          "linking_au")
    }

    override fun onTrack(action: Action,
        bundle: Bundle?) {
      if (action.data == null) return

      when (action.type) {
        "web_view" -> {
          val webViewData = action.data?.webView ?: return
          val intent = Intent(activity, WebViewActivity::class.java)
          intent.putExtra("enablePullToReferesh", false)
          // When url is null, fallbackUrl is sent instead.
          intent.putExtra("x-url", webViewData.url ?: webViewData.fallbackUrl)
          intent.putExtra("x-use-xauth", webViewData.useXAuth)

          if (bundle != null && bundle.containsKey(
                      "x-title")) {
            intent.putExtra("x-title",
                bundle.getString("x-title"))
          }

          // An "exit_url" in the bundle takes precedence over the action's own exitUrl.
          if (bundle != null && bundle.containsKey(
                      "exit_url")) {
            intent.putExtra("exit_url",
                bundle.getString("exit_url"))
          } else {
            intent.putExtra("exit_url", webViewData.exitUrl)
          }

          // With a request code in the bundle, the result comes back to the activity under that
          // code.
          if (bundle != null && bundle.containsKey("web_view_action_req")) {
            activity.startActivityForResult(intent, bundle.getInt("web_view_action_req"))
          } else activity.startActivity(intent)
        }

        "deeplink" -> {
          val abData = action.data?.deepLink ?: return
          // If the activity does not implement FragmentFactory, the deeplink is silently ignored.
          if (activity is FragmentFactory) {
            activity.handleDeeplink(abData.url, abData.title, bundle)
          }
        }

        "linking_au" -> {
          val currentFragment = activity.supportFragmentManager.findFragmentByTag(
              "IntlBillFragment")
          if (currentFragment != null) {
            val intlBillFragment = currentFragment as IntlBillFragment
            // The saved server choice defaults to 0 and is compared with ServerType ordinals; a
            // value matching none of the three falls through to the production URL.
            var serverType = intlBillFragment.requireActivity().applicationContext.applicationContext
                .getSharedPreferences("system", Context.MODE_PRIVATE)
                .getInt("selected_server", 0)

            val paymentGatewayUrl = if (serverType == ServerOptionView.ServerType.STAGING.ordinal) {
              intlBillFragment.remoteConfig.linkingAu.gatewayUrls.staging
            } else if (serverType == ServerOptionView.ServerType.PRODUCTION.ordinal) {
              intlBillFragment.remoteConfig.linkingAu.gatewayUrls.production
            } else if (serverType == ServerOptionView.ServerType.PREPROD.ordinal) {
              intlBillFragment.remoteConfig.linkingAu.gatewayUrls.preprod
            } else {
              intlBillFragment.remoteConfig.linkingAu.gatewayUrls.production
            }

            // Builds a web_view action so WebViewActivity.createIntent receives the same shape as
            // other web views.
            val linkingAuAction =
              Action("web_view",
                  Action.Data(webView = Action.WebView(paymentGatewayUrl,
                      null,
                      intlBillFragment.remoteConfig.linkingAu.exitUrl,
                      true)))

            val intent =
              WebViewActivity.createIntent(intlBillFragment.requireContext(), linkingAuAction)
            // The activity is started from the fragment, so the result with request code 2000 is
            // delivered to IntlBillFragment rather than to the activity.
            if (intent != null) intlBillFragment.startActivityForResult(intent,
                2000)

          }

        }

        "popup" -> {
          val popup = action.data?.popup
          if (popup != null) {
            ActionDialogFragment.make {
              title = popup.title
              // A non-empty subtitle is appended to the title on a new line, as popup has no
              // separate subtitle field.
              if (!popup.subtitle.isNullOrEmpty()) {
                title += "\n${popup.subtitle}"
              }
              message = popup.message
              primaryAction = popup.primaryButton?.action
              primaryLabel = popup.primaryButton?.title ?: activity.getString(R.string.close)
              // The secondary label follows the primary action: "cancel" for
              // toggle_carrier_billing and linking_au, no secondary button for quit or a missing
              // action, and "close" for anything else.
              secondaryLabel = when (primaryAction?.type) {
                "toggle_carrier_billing", "linking_au" -> activity.getString(R.string.cancel)
                "quit", null -> null
                else -> activity.getString(R.string.close)
              }
              this.bundle = bundle
            }.show(activity.supportFragmentManager, "DashboardDialogFragment")

            // Tracking runs only when a popup was present and shown.
            ClevertapUtils.trackPopup(popup)
          }
        }

        "popupV2" -> {
          // Unlike popup, both button labels and actions come from the data, and there is no
          // subtitle handling.
          action.data?.popupV2?.let { popup ->
            ActionDialogFragment.make {
              title = popup.title
              message = popup.message
              primaryAction = popup.primaryButton?.action
              secondaryAction = popup.secondaryButton?.action
              primaryLabel = popup.primaryButton?.title ?: activity.getString(R.string.close)
              secondaryLabel = popup.secondaryButton?.title
              this.bundle = bundle
            }.show(activity.supportFragmentManager, "DashboardDialogFragment")

            ClevertapUtils.trackPopup(popup)
          }
        }

        "toggle_carrier_billing" -> {
          val offerId = action.data?.toggleCarrierBilling?.offerId ?: return

          val fragment = activity.supportFragmentManager.findFragmentByTag(
              "IntlBillFragment") ?: return

          (fragment as IntlBillFragment).viewModel.run {
            // The loading indicator is shown before the call; the view model's success and error
            // callbacks handle what follows.
            loadingVisibility.value = View.VISIBLE
            // The subscription is kept in the view model's disposables rather than in this
            // controller.
            disposables.plusAssign(e0_2.d(0L, repository.api.enableCarrierBilling(offerId))
                .subscribe({
                  onIntlBillingSuccess()
                }, {
                  onIntlBillingError(it)
                }))
          }
        }

        "quit" -> {
          // Dismisses the dialog the popup branches show under the same "DashboardDialogFragment"
          // tag; nothing happens when none is showing.
          activity.supportFragmentManager.findFragmentByTag("DashboardDialogFragment")?.run {
            (this as DialogFragment).dismiss()
          }
        }

        "zendesk" -> {
          val zendesk = action.data?.zendesk
          val zendeskId = zendesk?.id

          // Without both a type and an id, the action is dropped with no feedback.
          if (zendesk?.type == null || zendeskId == null)
            return

          when (zendesk.type) {
            Zendesk.Type.Article -> {
              // The safe call means nothing is shown when supportSettings is null; the same holds
              // for chatHelper below.
              ZendeskNotifier.supportSettings?.showArticle(activity, zendeskId)
            }

            Zendesk.Type.Category -> {
              CallHelper.showCategory(activity, zendeskId)
            }

            Zendesk.Type.LiveChat -> {
              val showDialog = zendesk.department
              ZendeskNotifier.chatHelper?.startChat(showDialog, null, activity)
            }

            else -> {
              // Any other Zendesk type shows a generic error dialog instead of being ignored.
              DialogHelper.showErrorDialog(activity,
                  activity.getString(R.string.dialog_error_message_unknown))
            }
          }
        }
      }
    }
  }
}
