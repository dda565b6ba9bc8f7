/*
 * Shows the dream plan card and its list of plan details, all driven by the activity-scoped
 * PlusViewModel. onCreateView binds the views, fills the adapter from the current plan state and
 * attaches click listeners, each tagged with an integer code. onViewCreated logs the page load,
 * then subscribes to plan state, progress, popup and error LiveData, and only then starts polling.
 * onStop tells the activity-scoped network diagnosis view model that the host has stopped.
 */
package com.alsabex.selfcare.tellelin

import com.alsabex.selfcare.tellelin.TelleLinLearnMoreListener as ActionClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.click.ViewClickListener
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import common.ErrorObserver
import app.flags.TelleLinDetailsConfig
import app.flags.RemoteConfigProxyFactory
import promotion.PromotionViewModel as NetworkDiagnosisViewModel
import app.dispatch2.ClickListener
import app.dispatch2.FragmentObserver
import app.dispatch2.SwitchClickListener
import app.map.FragmentFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.plus.ui.TelleLinRefreshListener
import app.plus.ui.ObserverRouter
import app.plus.ui.PlanProgressObserver
import app.plus.ui.PlusViewModel
import plan.PopupObserver
import app.plus.ui.StringListAdapter
import repository.NetworkDiagnosisRepository
import app.instrumentation.Instrumentation

/**
 * Screen showing the dream plan card and its plan details.
 */
class TelleLinFragment : BaseFragment() {

    /**
     * This is shared with the host activity, so the dialog's getPlusViewModel returns this same
     * instance.
     */
    val viewModel: PlusViewModel by sharedViewModel()
    /**
     * The proxy is created on first access, not when the fragment is constructed.
     */
    val remoteConfig  by lazy { RemoteConfigProxyFactory.createProxy(TelleLinDetailsConfig::class.java) }
    /**
     * This stays null unless the host context implements FragmentFactory.
     */
    private var listener: FragmentFactory? = null
    var bottomSheet: BottomSheetDialog? = null
    /**
     * The lateinit views are assigned in onCreateView; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headerTitle: TextView
    lateinit var cardHeader: TextView
    lateinit var cardTitle: TextView
    lateinit var cardDesc: TextView
    lateinit var planDetails: RecyclerView
    lateinit var planRate: TextView
    lateinit var cardFootNote: TextView
    private lateinit var learnMore: TextView
    lateinit var terms: TextView
    lateinit var tvUpgradeBtn : TextView
    lateinit var tvShareToIG : TextView
    private lateinit var tvGiveFeedBack : TextView
    lateinit var viewAdapter: StringListAdapter
    lateinit var refreshView: SwipeRefreshLayout

    companion object {
        const val TAG = "TelleLinFragment"

        /** The screen's default request code, as the shared click listeners read it. */
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun newInstance(bundle: Bundle?) = TelleLinFragment().apply {
            arguments = bundle
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentFactory) {
            listener = context
        }
    }

    override fun getInitialMessage(): String = TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = inflater.inflate(R.layout.fragment_dream_plan, container, false)
        // This is a snapshot of the plan state at inflation time. It is null when no state has
        // arrived yet or the state has no data, and the adapter then gets null.
        val planDetailsItems = viewModel.planState.value?.data?.basePlanDetails

        viewAdapter = StringListAdapter(planDetailsItems)

        headerTitle = content.findViewById(R.id.tvHeaderTitle)
        cardHeader = content.findViewById(R.id.tvCardHeader)
        cardTitle = content.findViewById(R.id.tvCardTitle)
        cardDesc = content.findViewById(R.id.tvCardDesc)
        planDetails = content.findViewById(R.id.planDetails)
        planRate = content.findViewById(R.id.planRate)
        cardFootNote = content.findViewById(R.id.cardFootNote)
        learnMore = content.findViewById(R.id.learn_more)
        terms = content.findViewById(R.id.terms)
        tvUpgradeBtn = content.findViewById(R.id.tvSubscribe)
        tvGiveFeedBack = content.findViewById(R.id.tvGiveFeedBack)
        tvShareToIG = content.findViewById(R.id.share_on_ig)
        refreshView = content.findViewById(R.id.refreshView)

        // The observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // rather than the fragment. This prevents duplicate observers after the view is recreated.
        viewModel.planUpdates.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        // The second argument of each listener is the code that selects its action; the classes
        // differ per button.
        tvUpgradeBtn.setOnClickListener(SwitchClickListener(this, 4))
        tvGiveFeedBack.setOnClickListener(ClickListener(this, 3))
        learnMore.setOnClickListener(ActionClickListener(this, 1))
        tvShareToIG.setOnClickListener(ViewClickListener(this, 1))

        // This finds the same RecyclerView already stored in planDetails.
        with(content.findViewById<RecyclerView>(R.id.planDetails)) {
            // use a linear layout manager
            layoutManager = LinearLayoutManager(activity)
            // specify the viewAdapter
            adapter = viewAdapter
        }

        // The inflated content is passed to the base class's createLayout, which builds the view
        // that is actually returned.
        return createLayout(inflater, content, container, false, null)
    }

    override fun onStop() {
        super.onStop()
        // The repository is injected lazily, so Koin resolves it only when the factory below needs
        // it.
        val networkDiagnosisRepository: NetworkDiagnosisRepository by inject()
        // The provider uses the activity as owner, so later stops reuse the existing view model
        // and the factory only runs the first time.
        val vm = ViewModelProvider(
            requireActivity(),
            NetworkDiagnosisViewModel.Factory(networkDiagnosisRepository)
        ).get(NetworkDiagnosisViewModel::class.java)
        vm.onHostStopped()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page-load event is tracked each time the view is created, including after a return
        // from the back stack.
        Instrumentation.trackResource(stringRes = R.string.dream_plan_page_loaded, identifierType = ViewIdentifierType.telleLin, actionType = UserAction.viewLoaded)
        viewModel.planState.observe(viewLifecycleOwner, ObserverRouter(this, 0))
        refreshView.setOnRefreshListener(TelleLinRefreshListener(this))
        val progress = view.findViewById<ProgressBar>(R.id.progressBar)
        // The progress bar lives in the view passed here, so it is looked up at this point rather
        // than in onCreateView.
        viewModel.progressVisibility.observe(viewLifecycleOwner, PlanProgressObserver(progress, this))
        viewModel.popup.observe(viewLifecycleOwner, PopupObserver(this, 0))
        viewModel.errorMessage.observe(viewLifecycleOwner, ErrorObserver(this, 2))
        // This is called last, after every observer above is registered, so that polling starts
        // with all subscribers in place.
        viewModel.startPolling()
    }

    override fun getToolbarTitle(): String = getString(R.string.dream_plan)

    override fun getScreenTag() = TAG
}
