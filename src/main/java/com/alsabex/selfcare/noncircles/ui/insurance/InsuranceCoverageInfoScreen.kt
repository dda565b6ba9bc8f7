/*
 * Shows an insured device's coverage: a device report taken from the fragment arguments, and a
 * benefit list in a RecyclerView, with a backend coverage request started once the view exists.
 * onViewCreated does all of the wiring in order. It converts the argument report, builds an empty
 * CoverageAdapter, sets the partner button handler, then subscribes to InsuranceApi.getCoverage.
 * Success goes to CallbackAdapter and errors to MultiActionHandler, both given this fragment.
 * onDestroyView disposes that subscription, so no result arrives after the view is gone.
 */
package com.alsabex.selfcare.noncircles.ui.insurance

import adapter.CoverageAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.campaigns.CallbackAdapter
import app.handlers.MultiActionHandler
import app.insurance.model.InsuranceCoverageReport
import app.map.FragmentFactory
import app.ui.click.ViewClickListener
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import coverage.CoverageReport
import insurance2.InsuranceApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

/**
 * Screen #2048, coverage info of an insured device: the report from the "coverage_report" argument, then the
 * first plan's price and benefits loaded from the backend (CallbackAdapter 2). The partner button
 * opens the partner's page (ViewClickListener 3).
 */
class InsuranceCoverageInfoScreen : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?) = InsuranceCoverageInfoScreen().apply { arguments = bundle }

        const val DEFAULT_CODE = 0
        const val REQUEST_CODE = 2048
    }

    private val api: InsuranceApi by inject()
    /**
     * Holds the coverage request so onDestroyView can cancel it; it is null until onViewCreated
     * subscribes.
     */
    private var disposable: Disposable? = null
    @JvmField var fragmentFactory: FragmentFactory? = null
    /**
     * Starts as an empty CoverageReport and stays that way when the arguments carry no
     * coverage_report.
     */
    @JvmField var insuranceCoverageReport: CoverageReport = CoverageReport()
    @JvmField var adapter: CoverageAdapter? = null

    /**
     * A lazy keeps its first result, so each of these views is looked up against whatever view
     * exists at that first read; none may be read before onViewCreated, or null is kept for good.
     */
    @JvmField val totalView = lazy { view?.findViewById<TextView>(R.id.coverage_total) }
    @JvmField val chargingInfoView = lazy { view?.findViewById<TextView>(R.id.coverage_charging_info) }
    @JvmField val cardImageView = lazy { view?.findViewById<ImageView>(R.id.coverage_card_image) }
    @JvmField val reportTitleView = lazy { view?.findViewById<TextView>(R.id.coverage_report_title) }
    @JvmField val reportSubtitleView = lazy { view?.findViewById<TextView>(R.id.coverage_report_subtitle) }
    @JvmField val reportDescriptionView = lazy { view?.findViewById<TextView>(R.id.coverage_report_description) }

    /** The host activity the error dialogs are shown on. */
    fun getHostActivity(): FragmentActivity? = activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host activity does not implement FragmentFactory.
        fragmentFactory = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_insurance_coverage_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The insurance list passes its InsuranceCoverageReport: device name, status, state text, partner link.
        arguments?.getParcelable<InsuranceCoverageReport>("coverage_report")?.let {
            insuranceCoverageReport = CoverageReport(it.deviceName, it.insuranceStatus, it.stateDescription, it.partnerUrl)
        }
        // The benefit list starts empty, and the adapter is kept in a field so the list can be
        // filled later.
        adapter = CoverageAdapter(view.context, ArrayList())
        view.findViewById<RecyclerView>(R.id.coverage_benefit_list).let {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
        view.findViewById<View>(R.id.coverage_partner_button).setOnClickListener(ViewClickListener(this, 3))
        // The request runs on the io scheduler, and results are delivered on the main thread, so
        // both handlers may touch views.
        disposable = api.getCoverage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackAdapter(this, 2), MultiActionHandler(this, 1))
    }

    override fun onDestroyView() {
        // Cancels an in-flight request, so a late result cannot reach a fragment whose view is
        // destroyed.
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun getScreenTag(): String = "InsuranceCoverageInfoScreen"

    override fun getInitialMessage(): String = ""
}
