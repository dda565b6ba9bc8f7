/*
 * Base shop screen that shows a QShopViewModel's offers through a DelegatingAdapter and turns shop
 * actions into navigation. Subclasses must assign quiltAdapter before a Content state arrives,
 * since it is lateinit. The data behind the last Content state is kept and reported to Clevertap
 * on every resume.
 */
package com.alsabex.selfcare.v2.shop.quiltshopV2.view

import actions.ShopActions
import app.adapter.DelegatingAdapter
import app.analytics.actions.ActionTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dialog.PayGPopupDialog
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import extensions.actionBus
import app.map.FragmentFactory as PageNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import shop.QShopViewModel
import instrumentation.Instrumentable

abstract class QBaseShopFragment : MVVMBaseFragmentV2() {
    @JvmField var listener: ActionTracker? = null
    lateinit var quiltAdapter: DelegatingAdapter
    var pageNavigator: PageNavigator? = null
    private val shopViewModel: QShopViewModel by viewModel()

    private var selectedOffer: Instrumentable? = null

    override fun getViewModel(): QShopViewModel = shopViewModel

    override fun getLayoutResId(): Int = R.layout.fragment_quiltv2

    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        // Shop actions from the bus are routed here: a subscription code opens a page, and the
        // pay-as-you-go action shows a popup.
        actionBus(this)
            .register(ShopActions(::openSubscriptionPage, ::openPayAsYouGoPopup), this)
    }

    private fun openSubscriptionPage(code: String) {
        // An empty code opens nothing. Otherwise the code goes in the bundle under x-code, and no
        // page opens when the host does not implement the navigator.
        if (code.isNotEmpty()) {
            val bundle = bundleOf("x-code" to code)
            pageNavigator?.createFragment(1015, false, bundle)
        }
    }

    private fun openPayAsYouGoPopup() {
        PayGPopupDialog().show(parentFragmentManager, "PayGPopupDialog")
    }

    override fun <T : Any?> handleData(data: T) {
        // Loading and Empty states change nothing on screen; only Content fills the list and sets
        // the tracked offer.
        if (data is QShopViewModel.State.Loading) {
        } else if (data is QShopViewModel.State.Empty) {
        } else if (data is QShopViewModel.State.Content) {
            quiltAdapter.setItems(data.data.offers)
            // Stays null until the first Content state, so onResume reports nothing before then.
            selectedOffer = data.data
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe casts leave these null when the host context lacks the interface, instead of
        // throwing.
        listener = context as? ActionTracker
        pageNavigator = context as? PageNavigator
    }

    override fun onResume() {
        super.onResume()
        selectedOffer?.let { ClevertapUtils.trackInstrumentable(it) }
    }
}
