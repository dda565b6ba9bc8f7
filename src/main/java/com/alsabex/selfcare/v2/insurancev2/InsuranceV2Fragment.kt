/*
 * Shows the insurance detail screen as a vertical list whose adapter is built by
 * createProfileSection from the insurance view model. Setup in onContentViewCreated (toolbar,
 * refresh, list) must run before handleData, because quiltAdapter is lateinit. Between onStart and
 * onStop, the fragment sends the view model's state stream to handleState and the shared view
 * model's events to handleLanguage. Each onResume asks for a load. When handleData receives a
 * Content state, it renders the detail's components onto the root view, fills the adapter with its
 * items and sends the detail to tracking.
 */
package com.alsabex.selfcare.v2.insurancev2

import io.reactivex.rxkotlin.plusAssign
import app.util2.DashboardUtils.Companion.createProfileSection
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import app.shop.PurchaseViewModel as ApiViewModel
import app.adapter.DelegatingAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.analytics.actions.ActionTracker
import rh.InsuranceViewModel
import io.reactivex.disposables.CompositeDisposable

class InsuranceV2Fragment : MVVMBaseFragmentV2() {

    companion object {

        const val DEFAULT_VALUE = 0.toInt()

        /**
         * The bundle is passed through unchanged, so a null bundle leaves the fragment without
         * arguments.
         */
        fun newInstance(bundle: Bundle?) = InsuranceV2Fragment().apply {
            arguments = bundle
        }
    }

    lateinit var rv: RecyclerView
    lateinit var quiltAdapter: DelegatingAdapter

    private val insuranceViewModel: InsuranceViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * see the same instance.
     */
    val sharedViewModel: ApiViewModel by sharedViewModel()
    /**
     * clear() in onStop disposes the subscriptions but keeps the container usable, so the next
     * onStart can add new ones.
     */
    private val disposables = CompositeDisposable()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_quiltv2
    }

    override fun getViewModel(): InsuranceViewModel {
        return insuranceViewModel
    }

    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {

        setRefreshEnabled(true)
        setToolbarVisible(true)
        showInlineError = true
        initToolbarNavigation()
        setNavigationBackIcon()
        val title = getString(R.string.title_insurance_detail)
        setToolbarTitle(title)
        rv = view.findViewById(R.id.rv)
        quiltAdapter = createProfileSection(insuranceViewModel)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = quiltAdapter
    }

    override fun <T : Any?> handleData(data: T) {

        // Only Content is acted on; any other value passed here is ignored.
        when (data) {
            is InsuranceViewModel.State.Content -> {
                for (component in data.detail.components) {
                    // requireView throws if no view exists, and the tracker is null when the
                    // context does not implement ActionTracker.
                    component.renderView(requireView(), context as? ActionTracker)
                }
                quiltAdapter.setItems(data.detail.items)
                ClevertapUtils.trackInstrumentable(data.detail)
            }
        }
    }

    override fun getScreenTag(): String {
        return "InsuranceV2Fragment"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen reloads the data.
        insuranceViewModel.load(false, InsuranceViewModel.Action.Load)
    }

    override fun getInitialMessage(): String {
        return "InsuranceV2Fragment"
    }

    override fun onStart() {
        super.onStart()

        disposables.plusAssign(insuranceViewModel.stateChanges()
            .subscribe(::handleState))
        disposables.plusAssign(sharedViewModel.events.subscribe(::handleLanguage))
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

}
