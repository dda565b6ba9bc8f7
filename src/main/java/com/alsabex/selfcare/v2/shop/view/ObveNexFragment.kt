/*
 * Shows the ObveNex offer list in a RecyclerView fed by ObveNexViewModel LiveData. When the view
 * is created it asks the view model to load products, then observers push offers into the adapter
 * and title, the selected count into the progress bar, and the loading flag into the
 * pull-to-refresh spinner. The adapter reports taps back through onUrlSelected, which opens
 * another screen through the host activity and records the banner click.
 */
package com.alsabex.selfcare.v2.shop.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.vas.VasAnalytics
import app.map.FragmentFactory
import app.shop.ProgressObserver
import app.shop.RoamingCardAdapter
import app.shop.ShopRefreshListener
import app.shop.ShopTitleObserver
import app.shop.UrlSelectionListener
import views.addPaddingDecoration
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import offersviewmodel.ObveNexViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ObveNexFragment : BaseFragment(), UrlSelectionListener {
    val viewModel: ObveNexViewModel by viewModel()

    private val tracker: VasAnalytics by inject()

    companion object {
        const val defaultValue = 0
    }

    /**
     * Navigation happens only when the host activity is a FragmentFactory, but the click is
     * tracked either way; a null url goes into the bundle as null and is tracked as an empty
     * string.
     */
    override fun onUrlSelected(url: String?) {
        (activity as? FragmentFactory)?.createFragment(1015, false,
                bundleOf("x-code" to url))

        // let's track the banner tracking :)
        tracker.trackBannerClick(url ?: "", Item.ObveNex.getLocalizedString(requireContext()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val offerIds = arrayListOf<String>()
        offerIds.add("8142451b-9efc-4507-880f-e598917dde29")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_shop_telco, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val offerLiveList = viewModel.offers
        val offerSelected = viewModel.selectedCount
        val loading = viewModel.loading
        // The adapter starts with whatever offers the LiveData holds right now, which may be null;
        // later lists reach it through ShopTitleObserver.
        val adapter = RoamingCardAdapter(offerLiveList.value, this)
        val progressBar = view.findViewById<ProgressBar>(R.id.roam_progress)
        // Loading before the observers are attached still works, because LiveData hands each new
        // observer its latest value.
        viewModel.loadProducts()
        offerLiveList.observe(viewLifecycleOwner, ShopTitleObserver(view, adapter))
        view.findViewById<RecyclerView>(R.id.roaming_packaging_list).let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
            it.addPaddingDecoration(16f, 16f, 16f)
        }
        val progressIndicator: SwipeRefreshLayout? = view.findViewById(R.id.refreshView)
        // The progress bar and the optional swipe layout follow selectedCount, not the loading
        // flag.
        offerSelected.observe(viewLifecycleOwner, ProgressObserver(progressBar, progressIndicator))
        loading.observe(viewLifecycleOwner, Observer {
            appLoaded(it)
        })

        // Pull-to-refresh is wired only when the layout contains refreshView.
        progressIndicator?.setOnRefreshListener(ShopRefreshListener(this))

        tracker.trackObveNexView()
    }

    /** Shows the pull-to-refresh spinner, when the layout has one, while a search is loading. */
    private fun appLoaded(loading: Boolean?) {
        view?.findViewById<SwipeRefreshLayout>(R.id.refreshView)?.isRefreshing = loading == true
    }

    override fun getScreenTag() = "ObveNexFragment"
    override fun getInitialMessage() = "ObveNexFragment"
}
