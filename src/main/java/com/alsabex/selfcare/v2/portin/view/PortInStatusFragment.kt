/*
 * Shows the port-in status page as a widget list driven by PortInStatusViewModel. When the view is
 * created, the fragment forwards the view model's actions to the host's ActionTracker, attaches
 * the adapter and registers two back-stack listeners. States come back through handleData. A
 * loaded state sets the toolbar title from a ListComponent, renders the other page widgets into
 * the view and fills the adapter. onDestroyView removes both listeners and clears the
 * subscriptions, so nothing outlives the view.
 */
package com.alsabex.selfcare.v2.portin.view

import rx.DisposableUtils
import app.util2.DashboardUtils
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import portin.PortInStatusViewModel
import portin.PortInStatusViewModel.PortInState2 as PortInState
import app.adapter.DelegatingAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.analytics.actions.ActionTracker
import io.reactivex.disposables.CompositeDisposable
import androidx.fragment.app.FragmentManager
import app.navigation3.ListComponent

class PortInStatusFragment : MVVMBaseFragmentV2() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Arguments are set on the fresh instance before it is attached, so they are in place when
         * the fragment starts.
         */
        fun newInstance(bundle: Bundle): PortInStatusFragment {
            return PortInStatusFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun getScreenTag(): String
        = "PortInStatusFragment"

    override fun getInitialMessage(): String
        = "PortInStatusFragment"

    private val portInStatusViewModel: PortInStatusViewModel by viewModel()

    /**
     * Cleared rather than disposed in onDestroyView, so the same container still accepts
     * subscriptions if the view is created again.
     */
    private val disposables = CompositeDisposable()

    /**
     * Kept as a field so that onDestroyView removes the very instance that was added; a new lambda
     * would not match.
     */
    private val backIconListener = FragmentManager.OnBackStackChangedListener { setNavigationBackIcon() }

    /**
     * Null outside the view's lifetime; holding it lets the same instance be removed later.
     */
    private var statusBackStackListener: FragmentManager.OnBackStackChangedListener? = null

    /**
     * Set in onContentViewCreated, so handleData must not run before then or this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var quiltAdapter: DelegatingAdapter

    /**
     * Null when the host is not an ActionTracker; actions are then dropped, and widgets render
     * with a null tracker.
     */
    @JvmField var listener: ActionTracker? = null

    override fun getLayoutResId(): Int = R.layout.fragment_quiltv2

    override fun getViewModel(): PortInStatusViewModel {
        return portInStatusViewModel
    }

    override fun onContentViewCreated(content: View, savedInstanceState: Bundle?) {
        DisposableUtils.add(disposables, getViewModel().getActions().subscribe { listener?.track(it) })
        quiltAdapter = DashboardUtils.createProfileSection(getViewModel())
        content.findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = quiltAdapter
        }
        initToolbarNavigation()
        setNavigationBackIcon()
        setRefreshEnabled(true)
        // Re-evaluates the back icon on every back-stack change, since the screen's depth can
        // change while it is showing.
        parentFragmentManager.addOnBackStackChangedListener(backIconListener)
        // The status page loads each time this screen comes to the top of the back stack.
        val statusListener = dashboard.actions.BackStackListener(this, 1)
        statusBackStackListener = statusListener
        parentFragmentManager.addOnBackStackChangedListener(statusListener)
    }

    override fun onDestroyView() {
        parentFragmentManager.removeOnBackStackChangedListener(backIconListener)
        statusBackStackListener?.let { parentFragmentManager.removeOnBackStackChangedListener(it) }
        statusBackStackListener = null
        disposables.clear()
        super.onDestroyView()
    }

    override fun <T> handleData(data: T) {
        when (data) {
            is PortInState.LoadingState, is PortInState.EmptyState -> {/* no-op */}
            is PortInState.LoadedState -> {
                val quiltResponse = data.response
                // With several ListComponents, the last one sets the title; a missing header or
                // title falls back to the string resource.
                quiltResponse.pageWidgets.forEach { component ->
                    if (component is ListComponent) {
                        val toolbarTitle = component.getHeader()?.getTitle() ?: resources.getString(R.string.portin_status_header)
                        setToolbarTitle(toolbarTitle)
                    } else {
                        component.renderView(requireView(), listener)
                    }
                }
                // The list items come from widgetList, not from pageWidgets, so widgets rendered
                // above are not also put in the adapter.
                quiltAdapter.setItems(quiltResponse.widgetList)
                ClevertapUtils.trackInstrumentable(quiltResponse)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast yields null instead of a ClassCastException when the context does not
        // implement ActionTracker.
        listener = context as? ActionTracker
    }
}
