/*
 * Shows the order confirmation screen, with a list of order items, a buy button labelled with a
 * price, and the account icon and number from the session store. onCreateView inflates the
 * binding, and onViewCreated then wires the list, the buttons and the account view before it logs
 * a view-order-detail event. The list items and the price both come from the DashboardViewModel,
 * which is scoped to the host activity. The buy button hands the order to that view model's
 * placeOrder.
 */
package com.alsabex.selfcare.v2.sphere.view.ekyc.form

import adapter.SphereOrderConfirmationAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.dashboard2.DashboardViewModel
import databinding.SphereOrderConfirmationBinding
import app.map.FragmentFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.insurance.data.SessionStore
import sphere.tracking.SphereDataLoader
import app.util3.AppUtils

class SphereOrderConfirmationFragment : BaseFragment() {

    lateinit var binding: SphereOrderConfirmationBinding
    private var listener: FragmentFactory? = null

    /**
     * Koin's sharedViewModel returns the activity-scoped instance, so the list and dashboard data
     * are the same ones that other fragments of that activity see.
     */
    private val viewModel by sharedViewModel<DashboardViewModel>()

    private val profile by inject<SessionStore>()
    private val analytics by inject<SphereDataLoader>()

    /** The order tracker, as the Java confirm-click handler reads it. */
    @JvmField val dataLoader: Lazy<SphereDataLoader> = lazy { analytics }

    @JvmField val adapter = SphereOrderConfirmationAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This stays null when the host activity does not implement FragmentFactory.
        listener = context as? FragmentFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SphereOrderConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            // Inside with(recyclerView), a bare adapter would mean RecyclerView's own property, so
            // the qualified this picks the fragment's field instead.
            adapter = this@SphereOrderConfirmationFragment.adapter
            AppUtils.addPaddingDecoration(this, 8.0f, 4.0f, 8.0f, 4.0f)
        }
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        // Observing with viewLifecycleOwner drops the subscription when the view is destroyed and
        // adds a new one when the view is created again.
        viewModel.listLiveData.observe(viewLifecycleOwner) { items -> adapter.submitList(items) }
        // The price is read once from the current dashboard value, so a later emission does not
        // relabel the button. A null dashboard, products map, "passport" entry or price passes
        // null as the format argument.
        binding.buyNowButton.text = getString(
            R.string.email_kyc_confirmation_buy_now,
            viewModel.dashboardLiveData.value?.products?.get("passport")?.price?.format(false)
        )

        binding.buyNowButton.setOnClickListener { viewModel.placeOrder() }
        binding.accountView.run {
            icon = profile.accountIcon
            number = profile.accountNumber
        }
        analytics.viewOrderDetail()
        // The base fragment's onViewCreated runs only after all the views are set up.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getScreenTag(): String = "SphereOrderConfirmationFragment"

    override fun getInitialMessage(): String = "SphereOrderConfirmationFragment"

    companion object

}
