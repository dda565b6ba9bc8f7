/*
 * Hosts the order history screen as tabs over a ViewPager2 whose pages come from
 * OrderHistoryPagerAdapter. onViewCreated resets the view model's load flags before the base
 * class's onViewCreated, looks up the views, binds the adapter and tab titles, and only then sets
 * the loading state and observes orderHistory. The view model is Koin-injected and handed to the
 * base class through getViewModel and createContentView, so both work on the same instance.
 */
package com.alsabex.selfcare.v2.ecosystem.orderhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.eventlisteners.ObserverDispatcher2
import org.koin.androidx.viewmodel.ext.android.viewModel
import orderhistory.OrderHistoryPagerAdapter
import orderhistory.OrderHistoryViewModel
import tabs.TabTitleStrategy

class DiscoverOrderHistoryFragment : MVVMBaseFragment() {
    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle?): DiscoverOrderHistoryFragment {
            return DiscoverOrderHistoryFragment()
                .apply {
                    arguments = bundle
                }
        }

        const val DEFAULT_PAGE = 0
    }

    lateinit var tabLayout: TabLayout

    lateinit var viewPager: ViewPager2

    lateinit var adapter: OrderHistoryPagerAdapter

    private val viewModel: OrderHistoryViewModel by viewModel()
    /**
     * Returns the same injected instance that this fragment uses, so the base class and the
     * fragment never hold different view models.
     */
    override fun getViewModel(): com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel<*> = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the base class's createContentView receives the
        // view and the container separately.
        val rootView = inflater.inflate(
            R.layout.fragment_discover_order_history,
            container,
            false
        )
        // Calling Super class's createContentView
        return createContentView(inflater, rootView, container,false, viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // reset states
        viewModel.isLoaded.value = true
        // Both flags are set before super.onViewCreated, so anything the base class does in that
        // call already reads the reset values.
        viewModel.isFirstLoad.value = true
        // calling super class's onViewCreated
        super.onViewCreated(view, savedInstanceState)

        // view found by id
        tabLayout = view.findViewById<TabLayout>(R.id.tlTabs)
        viewPager = view.findViewById<ViewPager2>(R.id.vpItems)

        // setup adapter
        adapter = OrderHistoryPagerAdapter(this@DiscoverOrderHistoryFragment)
        // Swiping is turned off, so the page changes only when the user selects a tab through the
        // mediator.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = adapter
        val tabConfig = TabTitleStrategy(this@DiscoverOrderHistoryFragment)

        // The adapter must already be set at this point, because TabLayoutMediator.attach throws
        // an IllegalStateException when the ViewPager2 has no adapter.
        TabLayoutMediator(tabLayout, viewPager, tabConfig).attach()
        // setting the loading state
        viewModel.setLoadingState()
        // observes the order history
        viewModel.orderHistory.observe(
            viewLifecycleOwner,
            ObserverDispatcher2(
                this@DiscoverOrderHistoryFragment,
                3
            )
        )
    }


    /**
     * The screen tag and the initial message use the same string.
     */
    override fun getScreenTag(): String = "DiscoverOrderHistFrag"

    override fun getInitialMessage(): String = "DiscoverOrderHistFrag"

}
