/*
 * Runs the network issue report screen. onCreateView inflates the data-bound layout and keeps its
 * speed test section, and onViewCreated tracks the page and connects the view model to shared
 * dispatchers. The LiveData streams (test mode, speed test status, ping, results) follow the view
 * lifecycle. The results and complete Rx subjects are subscribed by hand and ended when the view
 * is destroyed. The static onDiagnosisResult hook ends the screen once a report is done.
 */
package com.alsabex.selfcare.v2.reportnetworkissues.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.databinding.ReportDiagnosisBinding
import app.databinding.SpeedTestViewBinding
import app.diagnosis.observer.NetworkDiagnosisObserver
import app.diagnosis.observer.SpeedTestStateObserver
import app.dispatch2.ClickListener
import app.dispatch2.ConsumerDispatcher
import app.dispatch2.SwitchClickListener
import app.eventlisteners.SwitchingObserver
import app.insurance.data.CredentialsPreferences
import app.insurance.data.SecurePrefs
import app.instrumentation.Instrumentation
import app.observer.ObserverDispatcher
import app.response.handlers.ResultHandler
import app.ui.listeners.ClickDispatcher
import app.ui.listeners2.LiveDataObserver
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.ReportNetworkIssuesViewModel

/**
 * The network issue report: a speed test, a short questionnaire and a send button. Sending mails
 * the diagnosis to support and tracks its readings.
 */
class ReportDiagnosisFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): ReportDiagnosisFragment =
            ReportDiagnosisFragment().apply { arguments = args }

        /** The report went out: the screen closes. */
        @JvmStatic
        fun onDiagnosisResult(fragment: ReportDiagnosisFragment, done: Boolean?) {
            // Only true goes back. Null and false keep the screen open, and a fragment with no
            // activity does nothing.
            if (done == true) fragment.activity?.onBackPressed()
        }

        /** Class-init markers the Java dispatchers read. */
        const val DEFAULT_STATE = 0
        const val INIT_MARKER = 0
        const val DEFAULT_FLAG = 0
        const val CLASS_INIT = 0
    }

    lateinit var binding: ReportDiagnosisBinding
    lateinit var speedTestViewBinding: SpeedTestViewBinding
    val viewModel: ReportNetworkIssuesViewModel by viewModel()
    @JvmField
    val preferences: Lazy<CredentialsPreferences> = inject()
    val securePrefs: Lazy<SecurePrefs> = inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_report_diagnosis, container, false)
        // The included speed test section has its own binding, and its two buttons are wired
        // through it below.
        speedTestViewBinding = binding.speedTestStep
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs the page as loaded under the report page id, once each time the view is created.
        Instrumentation.trackResource(R.string.report_diagnosis_page_id, ViewIdentifierType.uuid, UserAction.viewLoaded, null)
        viewModel.testMode.observe(viewLifecycleOwner, NetworkDiagnosisObserver(this, viewModel, 1))
        // speedTestStatus has two observers, so each status change reaches both.
        viewModel.speedTestStatus.observe(viewLifecycleOwner, SpeedTestStateObserver(this, viewModel, 1))
        viewModel.speedTestStatus.observe(viewLifecycleOwner, SwitchingObserver(this, 9))
        viewModel.ping.observe(viewLifecycleOwner, LiveDataObserver(this, 7))
        viewModel.results.observe(viewLifecycleOwner, ObserverDispatcher(this, 9))
        // Rx subjects ignore lifecycles, so these two subscriptions are kept in order to be ended
        // by hand.
        val resultsSubscription = viewModel.resultsSubject.subscribe(ConsumerDispatcher(this, 16))
        val completeSubscription = viewModel.completeSubject.subscribe(ResultHandler(this, 14))
        viewModel.disposables.add(resultsSubscription)
        viewModel.disposables.add(completeSubscription)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // CompositeDisposable.remove also disposes what it removes. A view recreated while
                // the view model lives on therefore does not leave the old view's handlers
                // subscribed.
                viewModel.disposables.remove(resultsSubscription)
                viewModel.disposables.remove(completeSubscription)
            }
        })
        speedTestViewBinding.testButton.setOnClickListener(SwitchClickListener(this, 13))
        speedTestViewBinding.testAgainBtn.setOnClickListener(ClickDispatcher(this, 13))
        // The send button is looked up by id in the inflated view, not through the binding.
        view.findViewById<Button>(R.id.send_report_btn).setOnClickListener(ClickListener(this, 9))
    }

    override fun getToolbarTitle(): String = getString(R.string.network_diagnosis_title)

    override fun getScreenTag(): String = "ReportDiagnosisFragment"

    override fun getInitialMessage(): String = "ReportDiagnosisFragment"
}
