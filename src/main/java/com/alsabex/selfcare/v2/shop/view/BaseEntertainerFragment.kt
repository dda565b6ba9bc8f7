/*
 * Drives a product screen: it takes a product code or SKU from the arguments, binds the layout's
 * views, and connects the view model's LiveData streams to a web view, a progress bar and an error
 * handler. It also sets up the top banner list as a horizontal list that snaps one page at a time.
 * Once that is in place, it requests the products and logs a product-view event. The code must be
 * read before onViewCreated runs, which onCreateView guarantees. Subclasses decide what to do with
 * a chosen action.
 */
package com.alsabex.selfcare.v2.shop.view

import app.analytics.actions.ActionTracker
import app.analytics.vas.VasAnalytics
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import bundles.getStringValue
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.shop.viewmodel.EntertainerViewModel
import decor.BannerSpacingDecoration
import app.shop.models.EntertainerResponse
import app.observer.FragmentObserver2
import app.observer.LiveDataObserver3
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.shop.EntertainerWebObserver

abstract class BaseEntertainerFragment : BaseFragment() {

    lateinit var topBanner: RecyclerView
    lateinit var btnGeneric: Button
    /**
     * Set by onParamsReady when params are non-empty and always by onCreateView; reading it before
     * either throws UninitializedPropertyAccessException.
     */
    lateinit var code: String
    var isSku = false
    lateinit var additionalOptions: LinearLayout
    lateinit var btnSecondary: Button
    lateinit var btnTertiary: Button

    /**
     * Stays null when the host context does not implement ActionTracker.
     */
    @JvmField
    var listener: ActionTracker? = null


    override fun onParamsReady() {
        // With empty params, code keeps whatever it held before, or stays unset until
        // onCreateView.
        if (!params.isEmpty) {
            code = readCodeArgument()
        }
    }


    // Reads the product code from the arguments, falling back to the SKU.
    protected fun readCodeArgument(): String {
        // Resetting first stops a SKU flag from an earlier call surviving when "x-code" is now
        // present; "x-code" wins if both are set, e.g. {x-code: "A", x-sku: "B"} gives "A" with
        // isSku false.
        isSku = false
        arguments?.getStringValue("x-code")?.let { return it }
        arguments?.getStringValue("x-sku")?.let {
            isSku = true
            return it
        }
        // With neither argument present, the empty string is returned with isSku false, and
        // getProducts later receives it unchanged.
        return ""
    }

    /**
     * Scoped to the parent fragment, so siblings under the same parent get one instance; the screen's own when it is
     * not nested (the dashboard opens it directly, e.g. from the shop/productdetails link).
     */
    private val mViewModel: EntertainerViewModel by viewModel(owner = { ViewModelOwner.from(parentFragment ?: this) })

    val injectedHelper by inject<VasAnalytics>()

    /** The product screen's view model, shared with the parent fragment. */
    val viewModel: EntertainerViewModel get() = mViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host without ActionTracker yields null instead of throwing.
        listener = context as? ActionTracker
    }

    /**
     * Both the action and the element may be null, so implementations must handle either.
     */
    abstract fun onActionSelected(action: Action?, element: EntertainerResponse.Result?)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Read again here so code is set even when onParamsReady skipped it.
        code = readCodeArgument()
        return createLayout(inflater, inflater.inflate(R.layout.activity_entertainer, container, false), container, false, null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBanner = view.findViewById(R.id.rv_banner)
        additionalOptions = view.findViewById(R.id.additionalOptions)
        btnSecondary = view.findViewById(R.id.btnSecondary)
        btnTertiary = view.findViewById(R.id.btnTertiary)
        btnGeneric = view.findViewById(R.id.btn_generic)
        val webView = view.findViewById<WebView>(R.id.webView)
        val progressBar = view.findViewById<ProgressBar>(R.id.entertainer_progress)
        // Tied to viewLifecycleOwner, so observers are dropped when the view is destroyed and a
        // recreated view does not collect duplicates.
        mViewModel.products.observe(viewLifecycleOwner, EntertainerWebObserver(webView, this))
        mViewModel.progressVisibility.observe(viewLifecycleOwner, LiveDataObserver3(progressBar, 8))
        mViewModel.showError.observe(viewLifecycleOwner, (FragmentObserver2(this, 8)))
        topBanner.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            // PagerSnapHelper throws IllegalStateException if another OnFlingListener is already
            // set, so it is attached only to a list with none.
            if (onFlingListener == null) {
                PagerSnapHelper().attachToRecyclerView(this)
            }
            addItemDecoration(BannerSpacingDecoration(context))
        }
        // Requested after the observers are registered, so the results, progress and errors reach
        // the views bound above.
        mViewModel.getProducts(code, isSku)
        injectedHelper.trackObveNexProductView(code)
    }

    companion object {
        const val initialPosition = 0
    }
}
