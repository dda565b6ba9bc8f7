/*
 * Shows the order history as a widget list. When the view is created, it sets up the toolbar,
 * binds the list frame inside the content container, attaches the adapter and starts a Refresh
 * load. The result returns through handleData, where Success fills the adapter and Loading or
 * Empty leave it unchanged.
 */
package com.alsabex.selfcare.v2.profile.orderhistory

import app.util2.DashboardUtils
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import app.orderhistory.OrderHistoryViewModel
import app.adapter.DelegatingAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.databinding.ListFrameBaseBinding

class OrderHistoryFragment : MVVMBaseFragmentV2() {
    override fun getScreenTag(): String
        = "OrderHistoryFrag"

    override fun getInitialMessage(): String
        = "OrderHistoryFrag"

    private val orderHistoryViewModel: OrderHistoryViewModel by viewModel()

    override fun getViewModel(): OrderHistoryViewModel = orderHistoryViewModel

    override fun getLayoutResId(): Int {
        return R.layout.fragment_order_history
    }

    private lateinit var binding: ListFrameBaseBinding

    override fun onContentViewCreated(content: View, savedInstanceState: Bundle?) {
        setRefreshEnabled(true)
        setToolbarVisible(true)
        useErrorDialog = true
        initToolbarNavigation()
        setNavigationBackIcon()
        setToolbarTitle(getString(R.string.title_order_history))

        // The cast throws if the container is not a ViewGroup, and binding expects its first child
        // to be the list frame layout.
        val reactContainer = content.findViewById<View>(R.id.content_container) as ViewGroup
        binding = ListFrameBaseBinding.bind(reactContainer.getChildAt(0))

        val quiltAdapter = DashboardUtils.createProfileSection(getViewModel())
        val recyclerView = binding.recyclerView
        recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = quiltAdapter
        }

        // Runs once per view creation; the outcome arrives later through handleData.
        getViewModel().load(false, OrderHistoryViewModel.Event.Refresh)
    }

    override fun <T> handleData(data: T) {
        when (data) {
            is OrderHistoryViewModel.Result.Loading, is OrderHistoryViewModel.Result.Empty -> { /* no-op */ }
            is OrderHistoryViewModel.Result.Success -> {
                // The adapter is read back from the list, so the cast holds only because it was
                // set to a DelegatingAdapter above.
                val adapter: DelegatingAdapter =
                    binding.recyclerView.adapter as DelegatingAdapter
                adapter.setItems(data.response.widgetList)
            }
        }
    }
}
