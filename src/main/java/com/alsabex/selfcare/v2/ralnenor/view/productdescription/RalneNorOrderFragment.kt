/*
 * Shows the delivery step of a secondary SIM order. onCreateView binds the address card, order
 * button and slot text, and onViewCreated tracks the view, routes each viewState change to a
 * LiveDataObserver and starts a refresh of RalneNorOrderViewModel. updateViews reads the slots
 * that a refresh stores, so it shows text only after a load has finished.
 */
package com.alsabex.selfcare.v2.ralnenor.view.productdescription

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import analytics2.RalneNorTracker
import app.listeners.ClickActionListener
import app.plans.DiscountAddonItem
import app.ui.listeners2.LiveDataObserver
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import com.alsabex.selfcare.v2.sphere.widget.SphereAddressBlock
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen #60001: secondary-SIM delivery details (address, slot) and the order-now button; states from
 * [RalneNorOrderViewModel.viewState] are handled by LiveDataObserver case 8.
 */
class RalneNorOrderFragment : MVVMBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = RalneNorOrderFragment().apply { arguments = args }
    }

    private val orderViewModel: RalneNorOrderViewModel by viewModel()
    private val ralneNorTracker: RalneNorTracker by inject()
    lateinit var addressCard: SphereAddressBlock
    lateinit var orderNow: Button
    lateinit var mDeeplinkContainer: DeeplinkManager.DeeplinkContainer
    private lateinit var slotView: TextView
    @JvmField var loadingDialog: AlertDialog? = null
    @JvmField var discountAddonDialog: DiscountAddonItem? = null

    override fun getViewModel() = orderViewModel

    fun getTracker() = ralneNorTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is a hard cast: the host activity must implement DeeplinkContainer, or attaching
        // throws a ClassCastException.
        mDeeplinkContainer = context as DeeplinkManager.DeeplinkContainer
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_ralne_nor_order, container, false)
        addressCard = root.findViewById(R.id.ralne_nor_address_card)
        orderNow = root.findViewById(R.id.ralne_nor_order_now)
        slotView = root.findViewById(R.id.ralne_nor_delivery_slot)
        // Taps on the slot text go to the shared ClickActionListener, with this fragment as its
        // target.
        slotView.setOnClickListener(ClickActionListener(this, 11))
        // The fields above are bound from root before createContentView wraps it, so they are set
        // by the time onViewCreated runs.
        return createContentView(inflater, root, container, false, orderViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ralneNorTracker.trackDeliveryViewed()
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not collect duplicates.
        orderViewModel.viewState.observe(viewLifecycleOwner, LiveDataObserver(this, 8))
        // While the view model's actionStatus is loading, which is its default, this refresh
        // fetches the checkout data.
        orderViewModel.requestRefresh()
    }

    /** Shows the first delivery slot the order will use. */
    fun updateViews() {
        // This is the same first slot the view model puts into the order; with no slots loaded,
        // the text is cleared.
        slotView.text = orderViewModel.deliverySlots?.firstOrNull()?.slotLabel
    }

    override fun getScreenTag(): String = "RalneNorOrderFragment"

    /**
     * screenTag calls getScreenTag(), so both methods return "RalneNorOrderFragment".
     */
    override fun getInitialMessage(): String = screenTag
}
