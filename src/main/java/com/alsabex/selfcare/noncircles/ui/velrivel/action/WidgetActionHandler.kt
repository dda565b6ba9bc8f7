/*
 * Carries out widget actions chosen by action type: sharing a poll bitmap, opening the
 * suggest-question form or the past-results page, following a widget deeplink, or opening a screen
 * by id. Each branch reads its inputs from the event's data map and returns silently when the
 * context or a needed entry is missing or of the wrong type. Only the share branch subscribes, and
 * it registers that subscription in the inherited disposables.
 */
package com.alsabex.selfcare.noncircles.ui.velrivel.action

import app.poll.actions.ActionEvent
import app.poll.actions.ActionResultConsumer
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.f0_2
import com.alsabex.cache.CacheManager as CacheStore
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager
import app.callbacks3.DispatchingConsumer
import app.dashboard5.ShareImageUtils as BitmapSaver
import app.dashboard5.FileShareUtils
import app.map.FragmentFactory
import app.insurance.data.CredentialsPreferences
import io.reactivex.Observable
import app.flags.PollingFlags
import app.event.ServiceLocator
import rx.DisposableUtils
import app.widget.WidgetAction

class WidgetActionHandler(
  credentialsPreferences: CredentialsPreferences,
  val sessionStore: ServiceLocator,
  val cacheStore: CacheStore,
  val configProvider: PollingFlags
) : ActionHandler() {

  override fun handleAction(eventTemp: ActionEvent, context: Context?, callback: ActionCallback) {

    when (eventTemp.actionType) {
      ActionType.SHARE_POLL -> {
        val data = eventTemp.data ?: return

        val bitmap = data["bitmap"] as? Bitmap ?: return

        if (context == null) {
          return
        }

        // The bitmap is saved on the calling thread before the Observable exists; Observable.just
        // only emits the finished uri, so subscribeOn moves no file work off this thread. A null
        // uri ends the action.
        val uri = BitmapSaver.saveBitmapToUri(context, bitmap, "pollgame_share.png") ?: return

        // Because the subscription sits in the inherited composite, delivery is dropped once the
        // lifecycle is destroyed; errors go to the second consumer.
        DisposableUtils.add(
          disposables,
          Observable.just(uri)
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
              ActionResultConsumer(this, data, 0),
              DispatchingConsumer(context, 5)
            ))
      }
      ActionType.SUGGEST_QUESTION -> {
        context?.let {
          // A null or empty form URL from the polling flags falls back to the fixed URL below.
          val formUrl = configProvider.getPollSuggestQuestionForm()
          FileShareUtils.openUrl(
            it,
            if (TextUtils.isEmpty(formUrl)) {
              "https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform"
            } else {
              formUrl
            },
            forcePicker = false,
            browserFallback = true
          )
        }
      }
      ActionType.DO_WIDGET_ACTION -> {
        val data = eventTemp.data ?: return

        if (context == null) {
          return
        }

        val action = data["widget_action"] as? WidgetAction ?: return

        if (action.type != "deeplink") {
          // Do nothing, unhandled
          return
        }

        val deeplink = action.data

        val deeplinkHelper = f0_2.F

        val branchScheme = deeplinkHelper.h(context, false)

        // The returned text and the link are joined directly, with no separator added.
        val url = branchScheme + deeplink.link

        // The link opens only when the context itself implements DeeplinkContainer; otherwise the
        // action ends silently.
        val deeplinkContainer = context as? DeeplinkManager.DeeplinkContainer ?: return

        deeplinkHelper.o(context, deeplinkContainer, url, null)

      }
      ActionType.OPEN_SCREEN -> {
        val data = eventTemp.data ?: return

        if (context == null) {
          return
        }

        // screen_id must be an Int; arguments may be absent and are then passed as null, and
        // nothing opens unless the context is a FragmentFactory.
        val screenId = data["screen_id"] as? Int ?: return
        val arguments = data["arguments"] as? Bundle

        (context as? FragmentFactory)?.createFragment(screenId, false, arguments)
      }
      ActionType.POLL_RESULTS -> {
        context?.let {
          FileShareUtils.openUrl(
            it,
            "http://dailypoll.example/past_results",
            forcePicker = false,
            browserFallback = true
          )
        }
      }
      else -> {
        timber.log.Timber.e("Action ${eventTemp.actionType} unhandled.")
      }
    }

  }
}
