/*
 * Shows a server-driven multi-SIM order summary in a RecyclerView, backed by a DetailsViewModel
 * scoped to this fragment rather than shared. onContentViewCreated builds the adapter from that
 * view model, subscribes to its events and registers two back-stack listeners on the parent
 * FragmentManager. onDestroyView clears the subscription and removes both listeners, so none of
 * them outlives the view. On a QuiltLoaded event, each page widget either sets the toolbar title
 * or draws itself into the fragment's view, and widgetList fills the adapter.
 */
package com.alsabex.selfcare.v2.multisim.view

import io.reactivex.rxkotlin.plusAssign
import app.analytics.actions.ActionTracker
import app.adapter.DelegatingAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import multisim.DetailsViewModel
import multisim.DetailsViewModel.Event
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util2.DashboardUtils.Companion.createProfileSection
import io.reactivex.disposables.CompositeDisposable
import androidx.fragment.app.FragmentManager
import app.navigation3.ListComponent

class MultiSimOrderSummaryFragment : MVVMBaseFragmentV2() {

    override fun getLayoutResId(): Int = R.layout.fragment_quiltv2

    override fun getScreenTag(): String = "MultiSimsOrderSummaryFragment"

    private val detailsViewModel: DetailsViewModel by viewModel()

    override fun getViewModel(): DetailsViewModel = detailsViewModel

    private val disposable = CompositeDisposable()

    private var backIconListener: FragmentManager.OnBackStackChangedListener? = null
    private var deliveryStatusListener: FragmentManager.OnBackStackChangedListener? = null

    private lateinit var rv: RecyclerView
    private lateinit var quiltAdapter: DelegatingAdapter

    /**
     * Set in onAttach by a hard cast, so a host that does not implement ActionTracker fails with
     * ClassCastException at attach time.
     */
    lateinit var listener: ActionTracker

    override fun getInitialMessage(): String = "MultiSimsOrderSummaryFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as ActionTracker
    }

    override fun <T> handleData(value: T) {
        when (value) {
            is Event.QuiltLoaded -> {
                // ListComponent widgets only supply the toolbar title, and a missing header or
                // title gives an empty one. Other widgets draw into requireView(), which works
                // here because events are only received between onContentViewCreated and
                // onDestroyView.
                for (it in value.response.pageWidgets) {
                    if (it is ListComponent) {
                        setToolbarTitle(it.getHeader()?.getTitle() ?: "")
                    } else {
                        it.renderView(requireView(), context as? ActionTracker)
                    }
                }

                // The adapter shows only widgetList; pageWidgets are handled by the loop above and
                // never reach the list.
                quiltAdapter.setItems(value.response.widgetList)
                ClevertapUtils.trackInstrumentable(value.response)
            }
        }
    }

    override fun onContentViewCreated(content: View, savedInstanceState: Bundle?) {
        setRefreshEnabled(false)
        setToolbarVisible(true)
        useErrorDialog = true
        initToolbarNavigation()
        setNavigationBackIcon()
        setToolbarTitle(resources.getString(R.string.multi_sim))

        rv = content.findViewById(R.id.rv)
        val scale = resources.displayMetrics.density
        // Converts 50dp to pixels, adding 0.5 so the truncation rounds to nearest: at density 2.0
        // this gives 100.5, stored as 100; at 1.5 it gives 75.5, stored as 75.
        val paddingInPx = (50 * scale + 0.5f).toInt()
        rv.setPadding(0, 0, 0, paddingInPx)
        quiltAdapter = createProfileSection(detailsViewModel)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = quiltAdapter
        // Events are fed back into handleData; the subscription lives in disposable until
        // onDestroyView.
        disposable.plusAssign(detailsViewModel.observeEvents().subscribe { handleData(it) })

        // Back-stack changes also fire while another fragment covers this one, so the icon is only
        // reset when this fragment is visible.
        val iconListener = FragmentManager.OnBackStackChangedListener {
            // Restore the back icon when this screen is shown again
            if (isVisible) setNavigationBackIcon()
        }
        backIconListener = iconListener
        parentFragmentManager.addOnBackStackChangedListener(iconListener)
        // The delivery status loads whenever this screen is shown (and the dashboard refreshes when it is left).
        val statusListener = app.renbera.FragmentBackStackListener(this, 1)
        // Kept so the same instance can be removed in onDestroyView.
        deliveryStatusListener = statusListener
        parentFragmentManager.addOnBackStackChangedListener(statusListener)
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the CompositeDisposable usable, so a recreated view can
        // subscribe again.
        disposable.clear()
        backIconListener?.let { parentFragmentManager.removeOnBackStackChangedListener(it) }
        backIconListener = null
        deliveryStatusListener?.let { parentFragmentManager.removeOnBackStackChangedListener(it) }
        deliveryStatusListener = null
        super.onDestroyView()
    }

    companion object {
        /** R8 class-init marker read by the Java back-stack listener. */
        const val ZERO = 0

        /**
         * A null bundle leaves the fragment with no arguments.
         */
        fun newInstance(bundle: Bundle?) = MultiSimOrderSummaryFragment().apply {
            arguments = bundle
        }
    }
}
