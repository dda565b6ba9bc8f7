/*
 * Shows a RecyclerView screen driven by PaymentErrorViewModel events. onContentViewCreated sets up
 * the toolbar and the list, subscribes handleData to the view model's state, and registers the
 * view model's onVoicemailUpdate as an UpdateCallback. handleData sends Data events to the toolbar
 * title, widget rendering and the adapter, and sends Track events to the host's ActionTracker.
 * onDestroyView undoes the subscription and the back stack listener that the view setup added.
 */
package com.alsabex.selfcare.v2.voicemailguide.view

import app.analytics.actions.ActionTracker
import app.adapter.DelegatingAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.UpdateCallback
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import app.util2.DashboardUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.CallbackRegistry
import io.reactivex.rxkotlin.plusAssign
import viewmodel.PaymentErrorViewModel
import app.navigation3.ListComponent

class VoicemailGuideFragment : MVVMBaseFragmentV2() {
    companion object {
        fun newInstance(intentParams: Bundle?) =
            VoicemailGuideFragment().apply {
                arguments = intentParams
            }
    }

    override fun getScreenTag(): String = "VoicemailGuideFragment"

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    /**
     * The getter is renamed because the JVM name getViewModel would clash with the getViewModel()
     * override below.
     */
    @get:JvmName("viewModelRef") private val viewModel by viewModel<PaymentErrorViewModel>()

    override fun getViewModel(): PaymentErrorViewModel = viewModel

    override fun getInitialMessage(): String = ""

    override fun getLayoutResId() = R.layout.fragment_quiltv2

    lateinit var rv: RecyclerView

    lateinit var quiltAdapter: DelegatingAdapter

    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        setRefreshEnabled(false)
        setToolbarVisible(true)
        showInlineError = true
        initToolbarNavigation()
        setNavigationBackIcon()

        rv = view.findViewById(R.id.rv)

        quiltAdapter = DashboardUtils.createProfileSection(viewModel)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = quiltAdapter
        disposables += viewModel.observeState().subscribe { handleData(it) }

        CallbackRegistry.forOwner(this).register(UpdateCallback(viewModel::onVoicemailUpdate), this)

        // Restore the toolbar when this screen is shown again after the back stack changes
        parentFragmentManager.addOnBackStackChangedListener(FragmentManager.OnBackStackChangedListener {
            // Skipping this while hidden keeps another fragment's toolbar from being overwritten.
            if (isVisible) {
                initToolbarNavigation()
            }
        }.also { backStackListener = it })
    }

    override fun onDestroyView() {
        // clear() rather than dispose() leaves the composite usable, so a recreated view can
        // subscribe to it again.
        disposables.clear()
        backStackListener?.let { parentFragmentManager.removeOnBackStackChangedListener(it) }
        // Dropping the reference stops a stale listener from being removed again after the next
        // view is created.
        backStackListener = null
        super.onDestroyView()
    }

    override fun <T> handleData(data: T) {
        when (data) {
            is PaymentErrorViewModel.Event.Data -> {
                val response = data.response
                for (widget in response.pageWidgets) {
                    if (widget is ListComponent) {
                        // A missing header or title gives an empty toolbar title.
                        val title = widget.getHeader()?.getTitle() ?: ""
                        setToolbarTitle(title)
                    } else {
                        // A context that is not an ActionTracker, or is null, is passed as null.
                        widget.renderView(requireView(), context as? ActionTracker)
                    }
                }
                // Widgets are shown from widgetList, which is separate from the pageWidgets
                // handled above.
                quiltAdapter.setItems(response.widgetList)
                ClevertapUtils.trackInstrumentable(response)
            }
            is PaymentErrorViewModel.Event.Track -> {
                val tracker = when (context) {
                    is ActionTracker -> context as ActionTracker
                    else -> null
                }
                // Throws IllegalStateException when the host does not implement ActionTracker.
                checkNotNull(tracker) { "Host activity must implement IActionTypeController" }
                tracker.track(data.action)
            }
        }
    }

}
