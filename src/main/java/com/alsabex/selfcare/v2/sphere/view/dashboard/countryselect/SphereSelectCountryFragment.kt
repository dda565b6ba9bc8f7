/*
 * Lists top-up countries from SphereBillingViewModel. onCreateView puts SphereCountriesAdapter
 * into the RecyclerView. onViewCreated then reads the card type argument, subscribes to the view
 * state and requests data. A row tap passes the row's first value to selectCountry, and what
 * follows reaches the screen through the view state observer.
 */
package com.alsabex.selfcare.v2.sphere.view.dashboard.countryselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.eventlisteners.ObserverDispatcher2
import billing.SphereBillingViewModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import com.alsabex.selfcare.v2.sphere.instrumentation.CardType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sphere.tracking.TopUpTracker

/**
 * Screen #12002: lists the countries a card can be topped up for with their forex rates; the
 * chosen country and rate go back to the target fragment (ObserverDispatcher2 6).
 */
class SphereSelectCountryFragment : MVVMBaseFragment() {

    companion object {
        /**
         * Key of a Serializable CardType in the arguments. If the value is missing or of another
         * type, cardType stays null, because of the as? cast below.
         */
        const val ARG_CARD_TYPE = "x-card-type"

        @JvmStatic
        fun newInstance(args: Bundle) = SphereSelectCountryFragment().apply { arguments = args }
    }

    private val billingViewModel: SphereBillingViewModel by viewModel()
    /**
     * Koin's inject returns a Lazy, so the tracker is only resolved when first read.
     */
    @JvmField val trackerLazy: Lazy<TopUpTracker> = inject()
    @JvmField var cardType: CardType? = null
    /**
     * The click lambda reaches billingViewModel only when a row is tapped, so building the adapter
     * with the fragment does not create the view model early.
     */
    @JvmField val adapter = SphereCountriesAdapter { item, _ -> billingViewModel.selectCountry(item.first) }

    override fun getViewModel() = billingViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_country_2, container, false)
        root.findViewById<RecyclerView>(R.id.rvData).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardType = arguments?.getSerializable(ARG_CARD_TYPE) as? CardType
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed even
        // if the fragment lives on.
        billingViewModel.viewState.observe(viewLifecycleOwner, ObserverDispatcher2(this, 6))
        // Data is requested only after the observer is in place.
        billingViewModel.requestRefresh(false)
    }

    override fun getScreenTag(): String = "SphereSelectCountryFragment"

    override fun getInitialMessage(): String = screenTag
}
