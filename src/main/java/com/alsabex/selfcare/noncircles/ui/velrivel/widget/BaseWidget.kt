/*
 * Shared base for the card renderers. createView stores the parent's context and the host, has the
 * subclass inflate its layout through inflateView, and registers the widget on the host's
 * lifecycle, which is what later makes onDestroy dispose disposables. Subclasses fill their views
 * in bind, using bindHeader for the shared header and dispatchAction to pass events up to the
 * host.
 */
package com.alsabex.selfcare.noncircles.ui.velrivel.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.callbacks6.ItemClickListener as HeaderActionClickListener
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.ecosystem.instrumentation.DiscoverInstrumentation
import io.reactivex.disposables.CompositeDisposable
import app.poll.actions.ActionEvent
import widget.WidgetHost
import widgetmodel.WidgetHeader
import garvomex.CardRenderer

abstract class BaseWidget(@JvmField val instrumentation: DiscoverInstrumentation) : CardRenderer, LifecycleObserver {
    lateinit var context: Context
    val disposables = CompositeDisposable()
    lateinit var rootView: View
    lateinit var widgetHost: WidgetHost

    /**
     * context and widgetHost are assigned before inflateView runs, since subclasses read them
     * there; bindHeader and dispatchAction depend on createView having run first.
     */
    override fun createView(parent: ViewGroup, widgetHost: WidgetHost): View {
        context = parent.context
        this.widgetHost = widgetHost
        rootView = inflateView(parent)
        widgetHost.getViewModelStoreOwner().lifecycle.addObserver(this)
        return rootView
    }

    abstract fun inflateView(parent: ViewGroup): View

    fun bindHeader(header: WidgetHeader?) {
        val headerView = rootView.findViewById<View>(R.id.header_view)

        // Every lookup is null-safe, so a layout without header_view or its text views binds
        // without error.
        if (header == null) {
            headerView?.visibility = View.GONE
            return
        }
        headerView?.visibility = View.VISIBLE

        val tvTitle = headerView?.findViewById<TextView>(R.id.tv_header_title)
        val tvAction = headerView?.findViewById<TextView>(R.id.tv_header_action)

        if (header.title.isNullOrEmpty()) {
            tvTitle?.visibility = View.GONE
        } else {
            tvTitle?.visibility = View.VISIBLE
            tvTitle?.text = header.title
        }
        // Only the first action's text is shown, while the listener receives the whole header.
        if (header.actions.isNullOrEmpty()) {
            tvAction?.visibility = View.GONE
            tvAction?.setOnClickListener(null)
        } else {
            tvAction?.visibility = View.VISIBLE
            tvAction?.text = header.actions.firstOrNull()?.data?.text
            tvAction?.setOnClickListener(HeaderActionClickListener(header, this, 1))
        }
    }

    fun dispatchAction(action: ActionEvent) {
        widgetHost.dispatchEvent(action)
    }
    override fun release() {}
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.dispose()
    }
}
