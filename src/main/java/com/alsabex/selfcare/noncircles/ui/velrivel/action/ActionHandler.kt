/*
 * Base for lifecycle-observing action handlers: subclasses handle action events and collect Rx
 * subscriptions in one shared composite, which is disposed when the observed lifecycle reaches
 * ON_DESTROY.
 */
package com.alsabex.selfcare.noncircles.ui.velrivel.action

import app.poll.actions.ActionEvent
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable

abstract class ActionHandler : LifecycleObserver {

  val disposables = CompositeDisposable()

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    disposables.dispose()
  }

  abstract fun handleAction(eventTemp: ActionEvent, context: Context?, callback: ActionCallback)

  interface ActionCallback
}
