/*
 * Shows the insurance home screen in one of two layouts, chosen from the loaded response: a
 * registered layout for insured users, and an unregistered one with sales text, FAQ and an intro
 * image. onViewCreated binds the views, builds the adapters and registers the state observer, and
 * only then calls viewModel.load(), so the first result finds every view and adapter in place.
 * Each successful load rewrites the fragment's arguments with the product id, price and
 * confirmation label, and openRestartSubscription forwards them to the next screen. An OK result
 * for request code 100 or 200 reloads the screen.
 */
package com.alsabex.selfcare.v2.insurance.view

import app.analytics.actions.ActionTracker
import app.listeners5.FeaturesAdapter
import app.listeners5.ManageListAdapter
import app.listeners5.PlanListAdapter
import app.listeners5.UnknownFeaturesAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners2.LoadStateObserver as ViewStateObserver
import app.util.AppUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import dialog.DialogBuilder
import dialog.SphereDialogFragment
import extensions.showDialogFragment
import insurance.EventSink
import java.util.Objects
import app.insurance.InsuranceHomeResponse
import org.koin.android.ext.android.inject
import app.sphere.order.SphereOrderFetchViewModel

class InsuranceHomeFragment : MVVMBaseFragment() {
    @JvmField
    var insuranceNavigator: ActionTracker? = null
    @JvmField
    var deeplinkNavigator: DeeplinkManager.DeeplinkContainer? = null
    /**
     * Feature list for the unregistered layout, and for insured users whose free trial is not
     * enabled.
     */
    lateinit var featuresAdapter: UnknownFeaturesAdapter
    lateinit var planListAdapter: PlanListAdapter
    lateinit var manageListAdapter: ManageListAdapter
    /**
     * Feature list for insured users whose free trial is enabled.
     */
    lateinit var insuranceHomeFeaturesAdapter: FeaturesAdapter
    lateinit var wantButton: Button
    lateinit var registeredHomeView: View
    lateinit var unregisteredHomeView: View
    lateinit var featureTitleLabel: TextView
    lateinit var infoText: TextView
    lateinit var faqText: TextView
    lateinit var introImage: ImageView
    lateinit var registeredHomeTitle: TextView
    lateinit var myPlanTitle: TextView
    lateinit var manageTitle: TextView
    lateinit var sumInsuredTitle: TextView
    lateinit var learnMoreText: TextView
    lateinit var restartSubsTitle: TextView
    lateinit var planList: RecyclerView
    lateinit var manageList: RecyclerView
    lateinit var featuresListInsuranceHome: RecyclerView
    lateinit var featuresListInsuranceUnknownHome: RecyclerView
    lateinit var termsConditionText: TextView
    lateinit var restartCard: CardView
    lateinit var restartSubsButton: Button
    override fun getInitialMessage(): String
        = "InsuranceHomeFragment"
    override fun getScreenTag(): String
        = "InsuranceHomeFragment"
    /**
     * Injected lazily, so the view model is resolved on the first use of viewModel, not when the
     * fragment is constructed.
     */
    private val viewModelLazy: kotlin.Lazy<SphereOrderFetchViewModel> = inject()
    val insuranceRepositoryLazy: kotlin.Lazy<EventSink> = inject()

    val viewModel: SphereOrderFetchViewModel
        get() = viewModelLazy.value
    /**
     * Hands the injected view model to the base class, which also receives it in
     * createContentView.
     */
    override fun getViewModel(): com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel<*> = viewModel

    val insuranceRepository: EventSink
        get() = insuranceRepositoryLazy.value

    /**
     * Opens screen 50002 with the current arguments and makes this fragment its target with
     * request code 100, so an OK result there reloads this screen through onActivityResult. Until
     * the first successful load, arguments are whatever the fragment was created with. Nothing
     * happens if no host navigator is attached or the call returns null.
     */
    fun openRestartSubscription() {
        deeplinkNavigator?.openFragmentWithArgs(50002, true, arguments)?.apply {
            setTargetFragment(this@InsuranceHomeFragment, 100)
        }
    }

    /**
     * Only an OK result for code 100 or 200 reloads. For example, code 100 with RESULT_CANCELED
     * goes to the base class and the screen keeps its data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if ((requestCode == 100 || requestCode == 200) && resultCode == Activity.RESULT_OK) {
            viewModel.load()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement both interfaces, or these casts throw
        // ClassCastException when the fragment is attached.
        deeplinkNavigator = context as DeeplinkManager.DeeplinkContainer?
        insuranceNavigator = context as ActionTracker?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_insurance_home, container, false)
        // Returns what the base class's createContentView builds from the inflated layout and the
        // view model, not the raw layout.
        return createContentView(inflater, view, container, false, viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All views are looked up before the observer is registered, because onSuccess writes to
        // these lateinit fields.
        wantButton = view.findViewById(R.id.wantButton)
        registeredHomeView = view.findViewById(R.id.registered_home)
        unregisteredHomeView = view.findViewById(R.id.unregistered_home)
        featureTitleLabel = view.findViewById(R.id.featureTitleLabel)
        infoText = view.findViewById(R.id.info)
        faqText = view.findViewById(R.id.faq)
        introImage = view.findViewById(R.id.introImage)
        registeredHomeTitle = view.findViewById(R.id.registered_home_title)
        myPlanTitle = view.findViewById(R.id.my_plan_title)
        manageTitle = view.findViewById(R.id.manage_title)
        sumInsuredTitle = view.findViewById(R.id.sum_insured_title)
        learnMoreText = view.findViewById(R.id.learn_more)
        restartSubsTitle = view.findViewById(R.id.restart_subs_title)
        planList = view.findViewById(R.id.plan_list)
        manageList = view.findViewById(R.id.manage_list)
        featuresListInsuranceHome = view.findViewById(R.id.features_list)
        featuresListInsuranceUnknownHome = view.findViewById(R.id.featuresList)
        termsConditionText = view.findViewById(R.id.termsConditionText)
        restartCard = view.findViewById(R.id.restart_card)
        restartSubsButton = view.findViewById(R.id.restart_subs_btn)

        // start() runs on every view creation, for example again when the view is rebuilt after
        // returning from the back stack.
        insuranceRepository.start()
        featuresAdapter = UnknownFeaturesAdapter(null)
        planListAdapter = PlanListAdapter(object : PlanListAdapter.Listener {
            override fun onInfoRequested(title: String?, message: String?) {
                showInfoDialog(title, message)
            }
        })
        // A tap first selects the item's title key on the event sink, then reports its action to
        // the host tracker if one is attached.
        manageListAdapter = ManageListAdapter { detailsItem ->
            insuranceRepository.select(detailsItem.getTitleKey())
            insuranceNavigator?.track(detailsItem.action)
        }
        insuranceHomeFeaturesAdapter = FeaturesAdapter(null)

        wantButton.setOnClickListener {
            open(ContainerActivity::class.java)
        }

        viewModel.state.observe(viewLifecycleOwner, object : ViewStateObserver<SphereOrderFetchViewModel, InsuranceHomeResponse>(this) {
            override fun onSuccess(data: InsuranceHomeResponse) {
                indicateLoading(false)
                // Insured users get the registered layout. freeTrial must then be non-null, or
                // requireNonNull throws NullPointerException and the success handler stops part
                // way through.
                if (data.isInsuredUser) {
                    registeredHomeView.visibility = View.VISIBLE
                    unregisteredHomeView.visibility = View.GONE
                    registeredHomeTitle.text = data.welcomeMsg
                    sumInsuredTitle.text = data.sumInsuredMsg
                    // Only the first component of freeTrial is used, and its enable flag chooses
                    // between the full view and the restart card.
                    val (linkable) = Objects.requireNonNull(data.freeTrial)
                    featuresListInsuranceHome.visibility = View.GONE
                    featuresListInsuranceUnknownHome.visibility = View.VISIBLE
                    // When enabled, features go to insuranceHomeFeaturesAdapter, the manage grid,
                    // its title and learn-more text show, and the restart card hides. Otherwise
                    // the restart card shows its message and button label, features go to
                    // featuresAdapter in the other list, and the manage grid hides.
                    if (linkable.enable) {
                        learnMoreText.visibility = View.GONE
                        featuresListInsuranceHome.visibility = View.VISIBLE
                        featuresListInsuranceUnknownHome.visibility = View.GONE
                        manageList.visibility = View.VISIBLE
                        manageTitle.visibility = View.VISIBLE
                        learnMoreText.visibility = View.VISIBLE
                        insuranceHomeFeaturesAdapter.submit(data.features)
                        restartCard.visibility = View.GONE
                        manageListAdapter.submit(data.details)
                    } else {
                        learnMoreText.visibility = View.GONE
                        restartCard.visibility = View.VISIBLE
                        Objects.requireNonNull(restartSubsTitle)
                            .text = viewModel.getMessage(linkable.message)
                        restartSubsButton.text = linkable.text
                        // The listener is set again on each such load, replacing the previous one.
                        restartSubsButton.setOnClickListener { openRestartSubscription() }
                        featuresAdapter.submit(data.features)
                        manageList.visibility = View.GONE
                        manageTitle.visibility = View.GONE
                    }
                    // Plan title and active plans are filled for insured users in both branches.
                    myPlanTitle.text = data.planTitle
                    planListAdapter.submit(data.activePlans)
                } else {
                    registeredHomeView.visibility = View.GONE
                    unregisteredHomeView.visibility = View.VISIBLE
                    featureTitleLabel.text = data.featureTitle
                    infoText.text = data.info
                    // An empty FAQ url hides the FAQ text, but the section is still passed to
                    // faqSection afterwards.
                    if (AppUtils.isEmpty(data.faq.url)) {
                        faqText.visibility = View.GONE
                    }
                    AppUtils.faqSection(faqText, data.faq.message, data.faq.text, data.faq.url, null)
                    ImageLoaderFactory.create(context).
                        show(introImage).
                        load(data.imageUrl).
                        into()
                    termsConditionText.text = data.termAndConditions
                    featuresAdapter.submit(data.features)
                }
                // For both layouts (ViewStateObserver case 6): the purchase screens this one opens
                // (restart, "want") take the product, its price and the confirmation label from here.
                arguments = Bundle().apply {
                    // Each step is null-safe. With no insurance product, the id and price keys are
                    // stored holding null.
                    val insurance = data.result?.products?.insurance
                    putString("insurance_product_id", insurance?.id)
                    // The price is formatted with format(false) before it is stored as text.
                    putString("insurance_value", insurance?.price?.amount?.format(false))
                    putString("insurance_confirmation_label", data.result?.data?.pageTexts?.orderSuccess)
                }
            }

            override fun onLoading() {
                indicateLoading(true)
            }

            // An error only stops the loading indicator and shows the view model's error, so the
            // visible layout keeps its last state.
            override fun onError(thr: Throwable?, target: View, fallback: View?) {
                indicateLoading(false)
                showErrorDialog(viewModel.getError())
            }
        })
        featuresListInsuranceUnknownHome.layoutManager = LinearLayoutManager(activity)
        featuresListInsuranceUnknownHome.adapter = featuresAdapter
        planList.adapter = planListAdapter
        planList.layoutManager = LinearLayoutManager(activity)
        manageList.adapter = manageListAdapter
        // Three columns: for example, seven detail items lay out as rows of 3, 3 and 1.
        manageList.layoutManager = GridLayoutManager(activity, 3)
        featuresListInsuranceHome.adapter = insuranceHomeFeaturesAdapter
        featuresListInsuranceHome.layoutManager = LinearLayoutManager(activity)

        // Loading starts last, after the observer and every list's adapter and layout manager are
        // in place.
        viewModel.load()
    }

    /**
     * Builds the dialog arguments by hand from a DialogBuilder and shows a SphereDialogFragment.
     * Plan info requests from the plan list land here.
     */
    private fun showInfoDialog(dialogTitle: String?, dialogMessage: String?) {
        // Missing title or message fall back to the generic error texts
        val configure: DialogBuilder.() -> Unit = {
            title = dialogTitle ?: getString(R.string.oops)
            message = dialogMessage ?: getString(R.string.dialog_error_message_unknown)
            positiveButton = getString(R.string.lbl_got_it)
        }
        val builder = DialogBuilder()
        builder.configure()
        val dialog = SphereDialogFragment()
        val bundle = Bundle()
        bundle.putString("x_title", builder.title)
        bundle.putString("x_pos_btn", builder.positiveButton)
        bundle.putString("x_neg_btn", builder.negativeButton)
        bundle.putString("x-msg", builder.message)
        // Extras are added last, so an extra with the same key replaces the standard value put
        // above.
        bundle.putAll(builder.extras)
        dialog.arguments = bundle
        showDialogFragment(dialog, "SphereDialogFragment")
    }

    companion object {
        @Keep
        @JvmStatic
        fun newInstance(): InsuranceHomeFragment {
            return InsuranceHomeFragment()
        }

        const val DEFAULT_INDEX = 0
        const val DEFAULT_FLAGS = 0
    }

    /** Hides the restart subscription card. */
    fun hideRestartLayout() {
        // This touches a lateinit view, so it may be called only after onViewCreated has run.
        restartCard.visibility = View.GONE
    }
}
