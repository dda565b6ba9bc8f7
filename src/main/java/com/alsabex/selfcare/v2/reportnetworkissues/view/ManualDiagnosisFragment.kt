/*
 * Shows a form for manual network diagnosis, driven by a Koin-provided
 * ReportNetworkIssuesViewModel. Speed-test results and an auto-diagnosis may arrive in the
 * arguments and are copied into the view model before any subscription. The view model's Rx
 * subjects then drive toasts, the title, forward navigation and closing the screen, while each
 * button click is passed straight to a view model handler. Subscriptions live in a
 * CompositeDisposable that is cleared in onDestroyView, so each new view subscribes afresh.
 */
package com.alsabex.selfcare.v2.reportnetworkissues.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.reportnetworkissues.model.NetworkDiagnosisResults
import io.reactivex.disposables.CompositeDisposable
import app.databinding.CheckboxFormBinding
import app.instrumentation.Instrumentation
import app.map.FragmentFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.ReportNetworkIssuesViewModel

class ManualDiagnosisFragment : BaseFragment() {

    /**
     * Null when the host is not a FragmentFactory; navigation events then have no effect.
     */
    private var parentCallbacks: FragmentFactory? = null

    private lateinit var binding: CheckboxFormBinding

    /**
     * clear() rather than dispose() keeps the container usable, so a recreated view can add new
     * subscriptions to it.
     */
    private val disposables = CompositeDisposable()

    private val viewModelLazy = viewModel<ReportNetworkIssuesViewModel>()

    val viewModel: ReportNetworkIssuesViewModel
        get() = viewModelLazy.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentCallbacks = if (context is FragmentFactory) context else null
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        binding = CheckboxFormBinding.inflate(
                layoutInflater,
                viewGroup,
                false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        Instrumentation.trackResource(R.string.manual_diagnosis_page_id, ViewIdentifierType.uuid, UserAction.viewLoaded)
        val model = viewModel
        // The safe cast yields null when the key is missing or holds another type, and the block
        // is then skipped.
        val speedTestResults = arguments?.getSerializable("speed_test_key") as? NetworkDiagnosisResults.SpeedTestResults
        speedTestResults?.let {
            model.speedTestResults = it
            // postValue delivers the new mode asynchronously on the main thread rather than
            // immediately.
            if (it.isComplete) {
                model.testMode.postValue(ReportNetworkIssuesViewModel.TestMode.TestModeNone)
            }
        }
        val autoDiagnosis = arguments?.getSerializable("auto_diagnosis_bundle_key") as? NetworkDiagnosisResults.AutoDiagnosis
        autoDiagnosis?.let {
            model.autoDiagnosis = it
        }
        // Each subscribe returns a Disposable held here until onDestroyView clears them.
        disposables.addAll(
        model.messageSubject.subscribe { message -> Toast.makeText(requireContext(), message as Int, Toast.LENGTH_SHORT).show() },
        model.titleSubject.subscribe { title -> binding.titleView.text = title },
        model.navigateSubject.subscribe { fragmentId -> parentCallbacks?.createFragment(fragmentId, false, arguments) },
        model.completeSubject.subscribe { activity?.onBackPressed() },
        model.snackbarSubject.subscribe { message -> Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show() }
        )
        binding.run {
            tertiaryButton.setOnClickListener { viewModel.onTertiaryClicked() }
            quaternaryButton.setOnClickListener { viewModel.onQuaternaryClicked() }
            titleView.setOnClickListener { viewModel.onTitleClicked() }
            primaryButton.setOnClickListener { viewModel.onPrimaryClicked() }
            secondaryButton.setOnClickListener { viewModel.onSecondaryClicked() }
        }
    }

    override fun onDestroyView() {
        // Subscriptions are dropped before super tears down the view, so no emission touches the
        // binding after the view is gone.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_FLAG = 0
        /** Class-init marker read by Java dispatchers. */
        const val NO_VALUE = 0
        @JvmStatic
        fun newInstance(args: Bundle?): ManualDiagnosisFragment {
            return ManualDiagnosisFragment().apply {
                arguments = args
            }
        }
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.network_diagnosis_title)
    }

    override fun getScreenTag(): String
        = "ManualDiagnosisFragment"

    override fun getInitialMessage(): String
        = "ManualDiagnosisFragment"

    /** The host's navigation, for the shared callback that opens the next screen. */
    val callbacks: FragmentFactory? get() = parentCallbacks

    /** The screen's view model, for the shared callback that passes its results on. */
    val reportViewModel: ReportNetworkIssuesViewModel get() = viewModel
}
