package com.alsabex.selfcare.v2.ralnenor.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dashboard2.DashboardViewModel
import app.map.FragmentFactory
import app.ui.listeners2.ViewStateObserver
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager
import com.alsabex.selfcare.ui.fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen #60000: secondary-SIM home; hosts the details dashboard in content_container or, when the
 * details can't load, hands over to the deeplinked screen (ViewStateObserver case 10). A user who
 * has no card account yet is taken to the card order (eKYC, #12013), whose end (200) reloads it.
 */
class RalneNorHomeFragment : BaseFragment() {

    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun newInstance(args: Bundle?) = RalneNorHomeFragment().apply { arguments = args }
    }

    private val ralneNorViewModel: RalneNorViewModel by viewModel()
    /** The card dashboard, shared with the dashboard screen hosted here. */
    private val cardViewModel: DashboardViewModel by sharedViewModel()
    private var orderOpened = false
    lateinit var deeplinkContainer: DeeplinkManager.DeeplinkContainer

    fun getViewModel() = ralneNorViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        deeplinkContainer = context as DeeplinkManager.DeeplinkContainer
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ralne_nor_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ralneNorViewModel.state.observe(viewLifecycleOwner, ViewStateObserver(this, 10))
        ralneNorViewModel.load()
        cardViewModel.dashboardLiveData.observe(viewLifecycleOwner) { dashboard ->
            if (!dashboard.isAvailable && !orderOpened) {
                orderOpened = true
                // The order checks out the dashboard's card and passport products.
                val args = Bundle().apply {
                    putString("sphere_product_id", dashboard.products?.get("sphere")?.productId)
                    putString("passport_product_id", dashboard.products?.get("passport")?.productId)
                }
                (activity as? FragmentFactory)?.createFragment(12013, false, args)?.setTargetFragment(this, 200)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 200) ralneNorViewModel.refreshRequired = true else super.onActivityResult(requestCode, resultCode, data)
    }

    /** Reloads when a popup flow marked the details stale. */
    override fun onResume() {
        super.onResume()
        if (ralneNorViewModel.refreshRequired) {
            ralneNorViewModel.refreshRequired = false
            ralneNorViewModel.load()
        }
    }

    override fun getScreenTag(): String = "RalneNorHomeFragment"

    override fun getInitialMessage(): String = screenTag
}
