/*
 * Wraps another Dispatcher so its display work runs on the given handler's thread. openScreen,
 * goBack, showItem, hideAll, confirmItem and refresh are posted as runnables and return at once.
 * setLoading, setVisible and getItems call the delegate directly on the caller's thread.
 */
package app.notification

import android.os.Bundle
import android.os.Handler

import app.api3.Dispatcher
import app.event.HandlerEntry
import app.model2.PlanInfo

// Posts the delegate's UI work onto the given handler.
class ThreadedNotificationController(handler: Handler, @JvmField val delegate: Dispatcher) : HandlerEntry(delegate, handler), Dispatcher {


    override fun openScreen(title: String, msg: String, isSticky: Boolean, bundle: Bundle, i: Int) {
        handler.post(DialogRunnable(this, title, msg, isSticky, bundle, i))
    }

    override fun goBack() {
        handler.post(GoBackRunnable(this, 1))
    }

    override fun showItem(notification: PlanInfo, isDeepLink: Boolean) {
        handler.post(NotificationRunnable(this, notification, isDeepLink))
    }

    override fun hideAll() {
        handler.post(HideAllRunnable(this, 1))
    }

    override fun setLoading(loading: Boolean) {
        delegate.setLoading(loading)
    }

    /**
     * The flags that confirmItem reads are checked when the posted runnable runs. A setVisible or
     * setLoading call made after this post, but before that run, already applies to it.
     */
    override fun confirmItem(notificationModel: PlanInfo, closeListener: Runnable) {
        handler.post(ActionRunnable(this, notificationModel, closeListener, 0))
    }

    override fun setVisible(isVisible: Boolean) {
        delegate.setVisible(isVisible)
    }

    override fun getItems(): MutableList<PlanInfo> {
        return delegate.getItems()
    }

    override fun refresh() {
        handler.post(RefreshRunnable(this, 1))
    }
}
