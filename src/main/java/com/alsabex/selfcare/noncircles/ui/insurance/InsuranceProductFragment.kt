/*
 * Shows one insurance product with its coverage list and hands the user on to the next screen. The
 * flow runs in lifecycle order. onAttach takes the host as a FragmentFactory. onCreate reads the
 * product id from the arguments. onViewCreated builds an empty coverage adapter and wires the
 * buttons. onStart then requests the product through InsuranceProductService. The request runs on
 * the IO scheduler, and its results come back on the main thread to consumer objects that receive
 * this fragment. Every view reference is a lazy lookup on the fragment's view, so it must first be
 * read after onCreateView.
 */
package com.alsabex.selfcare.noncircles.ui.insurance

import adapter.CoverageAdapter
import app.analytics.vas.VasAnalytics
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.map.FragmentFactory
import mapper.InsuranceProductService
import app.insurance.model.InsuranceCoverage
import org.koin.android.ext.android.inject
import response.ProductResponse

class InsuranceProductFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): InsuranceProductFragment =
            InsuranceProductFragment().apply {
                arguments =
                    bundle
            }
        const val DEFAULT_CODE = 0
    }

    var product: ProductResponse.Result.Product? = null

    lateinit var adapter: CoverageAdapter

    /**
     * Set only in onAttach, and only when the host context implements FragmentFactory; while it is
     * null, the next button does nothing.
     */
    @JvmField var listener: FragmentFactory? = null

    /** The product shown (the first of the partner's products), kept for the next step. */
    @JvmField var pendingRequest: insurance.InsuranceProductResponse.Data.Product? = null

    private val productService: InsuranceProductService by inject()

    /**
     * Exposed as a Lazy field so Java callers read it through getValue. As with every lookup here,
     * the first result is cached, so reading it before onCreateView has produced the view keeps
     * null.
     */
    @JvmField val titleView: Lazy<TextView?> = lazy { view?.findViewById<TextView>(R.id.fragment_insurance_title) }
    @JvmField val subTitleView: Lazy<TextView?> = lazy { view?.findViewById<TextView>(R.id.fragment_insurance_desc) }
    private val coverageListView: RecyclerView? by lazy {
        view?.findViewById<RecyclerView>(
            R.id.fragment_insurance_coverage_list
        )
    }
    private val findMoreTextView: TextView? by lazy { view?.findViewById<TextView>(R.id.fragment_insurance_find_more) }
    val actionButton: TextView? by lazy { view?.findViewById<TextView>(R.id.fragment_insurance_next) }
    private val validityTextView: TextView? by lazy { view?.findViewById<TextView>(R.id.ncl_fragment_marketplace_deal_valid_text) }
    val progressView by lazy { view?.findViewById<View>(R.id.insurance_product_progress) }

    val tracker: VasAnalytics by inject()

    /**
     * Assigned in onCreate and read in onStart, which the fragment lifecycle calls later, so the
     * lateinit is set before use.
     */
    private lateinit var productId: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentFactory) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to an empty id, which is still passed to fetchProduct.
        productId = arguments?.getString("product_id_key") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_insurance_layout, container, false)


    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning to the screen fetches the product again. The consumers
        // get the results on the main thread, where views may be touched.
        productService.api.fetchProduct(productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(app.observer.DispatchingConsumer(this, 4))
            .subscribe(
                app.observer.StateConsumer(this, 2),
                app.observer.ResultConsumer(this, 4)
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.eventSink.sendEvent()

        val ctx = requireContext()

        // The adapter starts with an empty list. onViewCreated runs before onStart, so the adapter
        // exists before any fetch result arrives.
        adapter = CoverageAdapter(ctx, ArrayList<InsuranceCoverage>())

        coverageListView?.layoutManager = LinearLayoutManager(ctx)

        coverageListView?.adapter = adapter

        adapter.notifyDataSetChanged()

        // Passes this fragment's own arguments on, so the screen created for 2044 receives the
        // same product id.
        actionButton?.setOnClickListener { listener?.createFragment(2044, false, arguments) }
        findMoreTextView?.setOnClickListener(app.listeners3.ViewClickListener(this, 2))
    }

    override fun getToolbarTitle(): String =
        getString(R.string.profile_insurance_title)

    override fun getInitialMessage(): String = "Insurance partner screen"

    override fun getScreenTag(): String = "InsuranceProductFrgmnt"
}
