/*
 * Builds a passport activation confirmation from its arguments. onCreateView fills the countries
 * text from "x-countries", starting at two lines, and the expiry from "x-exp-date", then gives the
 * countries row, the activate button and the close icon each a listener object built with this
 * fragment. onViewCreated passes "x-passport-id" to this fragment's own SphereVoucherListViewModel
 * and observes its result. PassportViewModel is shared at activity scope through Koin, while the
 * activate view model is scoped to this fragment.
 */
package com.alsabex.selfcare.v2.sphere.view.passport

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dispatch2.ClickListener
import app.eventlisteners.ObserverDispatcher2
import app.map.FragmentFactory
import app.observer.ViewClickHandler
import app.passport.PassportViewModel
import com.alsabex.selfcare.dashboard.telco.view.dialog.DialogClickListener
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import passport.PassportAnalytics
import passport.SphereVoucherListViewModel

/**
 * Screen #12019: confirms activation of the passport (id, countries, expiry from SpherePassportFragment);
 * the result opens #12020 through ObserverDispatcher2.
 */
class SphereActivatePassportFragment : MVVMBaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * The caller's bundle becomes the arguments unchanged; with a null bundle every text below
         * is null and the passport id is null.
         */
        @JvmStatic
        fun newInstance(args: Bundle?) = SphereActivatePassportFragment().apply { arguments = args }

        /** Countries row click: shows or hides the full list of countries. */
        @JvmStatic
        fun onPassportClick(fragment: SphereActivatePassportFragment, view: View) {
            // isSelected serves as the expanded flag: the first tap sets it and lifts the limit to
            // Int.MAX_VALUE, and the next tap clears it and goes back to 2, the limit onCreateView
            // starts with.
            view.isSelected = !view.isSelected
            (view as? TextView)?.maxLines = if (view.isSelected) Int.MAX_VALUE else 2
        }
    }

    private val activateViewModel: SphereVoucherListViewModel by viewModel()
    /**
     * This is a Lazy holder rather than a delegate, so nothing is resolved until a caller reads
     * its value.
     */
    @JvmField val viewModelLazy = sharedViewModel<PassportViewModel>()
    /**
     * Creating PassportAnalytics, including the Koin get() lookup of its dependency, waits until
     * first use.
     */
    @JvmField val analytics = lazy { PassportAnalytics(get()) }
    /**
     * This is null until onAttach, and it stays null when the host activity does not implement
     * FragmentFactory.
     */
    @JvmField var fragmentFactory: FragmentFactory? = null

    override fun getViewModel() = activateViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast is used, so a host that is not a FragmentFactory leaves null here instead of
        // throwing.
        fragmentFactory = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_sphere_activate_passport, container, false)
        val countries = root.findViewById<TextView>(R.id.tvActivatePassportCountries)
        // If the argument is absent the text is null, so the row shows nothing.
        countries.text = arguments?.getString("x-countries")
        countries.maxLines = 2
        countries.setOnClickListener(ClickListener(this, 12))
        // The expiry arrives as a Serializable and is shown through its toString, so the format is
        // whatever that type prints; if it is absent the text is null.
        root.findViewById<TextView>(R.id.tvActivatePassportExpiry).text = arguments?.getSerializable("x-exp-date")?.toString()
        root.findViewById<View>(R.id.btnActivatePassport).setOnClickListener(DialogClickListener(this, 12))
        root.findViewById<View>(R.id.ivActivatePassportClose).setOnClickListener(ViewClickHandler(this, 12))
        // The inflated layout is returned wrapped by the base class's createContentView together
        // with the view model, not as is.
        return createContentView(inflater, root, container, false, activateViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is read again on every view creation and is null when the argument is absent.
        activateViewModel.passportId = arguments?.getString("x-passport-id")
        // The passport to confirm came with the arguments: the content shows at once.
        activateViewModel.isLoaded.value = true
        // Because it is tied to viewLifecycleOwner, the observer goes away with the view and is
        // added again for each new view.
        activateViewModel.result.observe(viewLifecycleOwner, ObserverDispatcher2(this, 10))
    }

    override fun getScreenTag(): String = "SphActivatePassport"

    /**
     * This returns the screen tag, "SphActivatePassport".
     */
    override fun getInitialMessage() = screenTag
}
