/*
 * Shows one multi-SIM account's quilt page, chosen by the "SIN" argument, in a recycler. When the
 * content view is created, the fragment builds the adapter, subscribes to the view model's events
 * and actions, registers the back-stack listener and only then starts the load. A QuiltLoaded
 * event sends each page widget either to the toolbar title or to render into the root view, and
 * the widget list fills the recycler. onDestroyView undoes the listener and the subscriptions.
 */
package com.alsabex.selfcare.v2.multisim.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DelegatingAdapter
import app.analytics.actions.ActionTracker
import app.dispatch2.ResultConsumer
import app.multisim.listener.BackStackListener
import app.navigation3.ListComponent
import app.util2.DashboardUtils.Companion.createProfileSection
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import multisim.DetailsViewModel
import multisim.DetailsViewModel.Event
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen #8550: the quilt page of one multi-SIM account ("SIN" argument). Its actions go to the
 * host's ActionHandler (ResultConsumer 13); it reloads whenever it is back on top (BackStackListener).
 */
class MultiSimDetailsFragment : MVVMBaseFragmentV2() {
    /**
     * The bundle becomes the arguments as given, and onContentViewCreated reads "SIN" from it.
     */
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?) = MultiSimDetailsFragment().apply { arguments = bundle }
    }

    /**
     * Fragment-scoped, so each instance of this screen loads its own page.
     */
    private val detailsViewModel: DetailsViewModel by viewModel()
    /**
     * Cleared rather than disposed in onDestroyView, which leaves it usable for a recreated view.
     */
    private val disposable = CompositeDisposable()
    /**
     * Built before the event subscription, because handleData writes to it.
     */
    private lateinit var quiltAdapter: DelegatingAdapter
    /**
     * The same instance is added and removed, so unregistering matches the registration.
     */
    private val backStackListener = BackStackListener(this)
    lateinit var sin: String

    override fun getLayoutResId(): Int = R.layout.fragment_quiltv2

    override fun getViewModel(): DetailsViewModel = detailsViewModel

    override fun getScreenTag(): String = "MultiSimDetailsFragment"

    override fun getInitialMessage(): String = "MultiSimDetailsFragment"

    /**
     * Events other than QuiltLoaded are ignored.
     */
    override fun <T> handleData(value: T) {
        if (value is Event.QuiltLoaded) {
            for (it in value.response.pageWidgets) {
                // A list widget only supplies the title, with an empty title when the header is
                // missing. Other widgets render into the root view, with the context as tracker
                // when it implements ActionTracker and null otherwise.
                if (it is ListComponent) setToolbarTitle(it.getHeader()?.getTitle() ?: "")
                else it.renderView(requireView(), context as? ActionTracker)
            }
            quiltAdapter.setItems(value.response.widgetList)
        }
    }

    override fun onContentViewCreated(content: View, savedInstanceState: Bundle?) {
        // A missing argument becomes an empty string, which is still sent with the refresh.
        sin = arguments?.getString("SIN").orEmpty()
        setRefreshEnabled(false)
        setToolbarVisible(true)
        initToolbarNavigation()
        setNavigationBackIcon()
        setToolbarTitle(resources.getString(R.string.multi_sim))
        val rv = content.findViewById<RecyclerView>(R.id.rv)
        quiltAdapter = createProfileSection(detailsViewModel)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = quiltAdapter
        // Both subscriptions are in place before load, so that load's events reach handleData.
        disposable += detailsViewModel.observeEvents().subscribe { handleData(it) }
        disposable += detailsViewModel.getActions().subscribe(ResultConsumer(this, 13))
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)
        // Uses the fragment's sin, set above from the arguments.
        detailsViewModel.load(false, Event.Refresh(sin))
    }

    override fun onDestroyView() {
        // Removed from the same parentFragmentManager it was added to, and before super.
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
        disposable.clear()
        super.onDestroyView()
    }
}
