/*
 * Shows the insurance order summary and places the purchase. The order view model is shared with
 * the parent fragment, so the name, NRIC and coverage come from state built earlier in that flow.
 * A fragment-scoped SphereStateStore supplies the payment method and a secure token. View
 * references are captured in onCreateView and bound in onViewCreated, which also starts the
 * default payment method load and the token fetch. Confirming calls purchaseInsurance with IDs
 * from the arguments and, on success, pushes OrderConfirmFragment with the amount and label
 * forwarded.
 */
package com.alsabex.selfcare.v2.insurance.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.os.bundleOf
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import com.alsabex.selfcare.v2.sphere.widget.PaymentMethodView
import rx.DisposableUtils
import insurance.EventSink
import app.sphere.order.SphereOrderViewModel
import app.sphere.order.SphereStateStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import rxutil.SingleOperators
import app.analytics.actions.ActionTracker

class OrderDetailsFragment : MVVMBaseFragment() {
    val analytics: EventSink by inject()
    /**
     * Set in onAttach from the host context, which must implement ActionTracker or the cast throws
     * ClassCastException; used to log the confirm tap.
     */
    private var listener: ActionTracker? = null
    @JvmField var nameView: TextView? = null
    @JvmField var nricView: TextView? = null
    private var priceView: TextView? = null
    @JvmField var paymentMethodView: PaymentMethodView? = null
    private var termsCheckBox: CheckBox? = null
    @JvmField var termsTextView: TextView? = null
    @JvmField var coverageView: TextView? = null
    @JvmField var confirmButton: TextView? = null

    // Shared with the parent fragment
    private val _mViewModel: SphereOrderViewModel by viewModel(owner = { ViewModelOwner.from(requireParentFragment()) })
    private val viewModel: SphereOrderViewModel
        get() = _mViewModel
    override fun getViewModel(): com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel<*> = viewModel
    /**
     * Koin's default owner scopes this store to this fragment, unlike the shared order view model
     * above.
     */
    private val summaryViewModel: SphereStateStore by viewModel()

    companion object {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as ActionTracker
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val screenView = inflater.inflate(R.layout.fragment_insurance_order_details, container, false)
        // Captured here so onViewCreated and the click handlers can bind them; a field stays null
        // if the layout lacks its id.
        screenView.apply {
            nameView = findViewById(R.id.tvName)
            nricView = findViewById(R.id.tvNric)
            priceView = findViewById(R.id.tvPrice)
            paymentMethodView = findViewById(R.id.pmvItem)
            termsCheckBox = findViewById(R.id.cbTermsAndCondition)
            termsTextView = findViewById(R.id.tvTermsAndCondition)
            coverageView = findViewById(R.id.tvCoverage)
            confirmButton = findViewById(R.id.btnConfirm)
        }
        return createLayout(inflater, screenView, container, false, null)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackOrderDetailsShown()
        viewModel.apply {
            isNetworkAvailable.value = false
            viewModel.state.value?.let {
                // No card selected yet: load the default payment method
                if (it.cardNumber.length <= 0) {
                    // The result is applied on the main thread by replacing state with a copy that
                    // holds the default method. A failure is dropped and state stays as it was.
                    // The subscription is kept in the shared view model's disposables.
                    DisposableUtils.add(
                        viewModel.disposables,
                        viewModel.userRepository.loadDefaultPaymentMethod()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                state.value = state.value?.setDefaultPaymentMethod(it)
                            }, {})
                    )
                }
            }
            // Observers are bound to viewLifecycleOwner, so they stop when this view is destroyed
            // and are registered again on the next onViewCreated.
            state.observe(viewLifecycleOwner) {
                nameView?.text = it.name
                nricView?.text = it.nric
            }
            mutableState.observe(viewLifecycleOwner) {
                coverageView?.text = it
            }
        }
        summaryViewModel.run {
            orderState.observe(viewLifecycleOwner) {
                this@OrderDetailsFragment.paymentMethodView?.setPaymentMethod(it)
            }
            // The token is fetched on the io scheduler and delivered on the main thread to
            // onSecureTokenLoaded or onSecureTokenError; the subscription lives in the store's
            // disposables.
            DisposableUtils.add(
                disposables,
                SingleOperators.withAttempts(
                    0L,
                    repository.tokenSource.fetchSecureToken()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                    "source is null"
                ).subscribe({ onSecureTokenLoaded(it) }, { onSecureTokenError(it) })
            )
        }

        view.apply {
            priceView?.apply {
                text = arguments?.getString("insurance_value")
            }
            // Each toggle recomputes the button state: the terms must be ticked and
            // viewModel.canProceed() hold.
            termsCheckBox?.setOnCheckedChangeListener { _, checked ->
                confirmButton?.isEnabled = checked && viewModel.canProceed()
            }
            confirmButton?.setOnClickListener {
                // The plan, partner and type IDs are read from the arguments with empty-string
                // defaults and passed alongside Constants.SELF_ECARE.
                viewModel.purchaseInsurance(arguments?.getString(Constants.PLAN_ID, "")!!, arguments?.getString(Constants.PARTNER_ID, "")!!, arguments?.getString(Constants.TYPE_ID, "")!!, Constants.SELF_ECARE).subscribeWithErrorMapper(viewModel.disposables,
                    {
                        // Runs only when the purchase succeeds: the tap is logged, purchase
                        // analytics are sent, and the confirmation screen is pushed through the
                        // shared view model's back stack.
                        listener?.trackAction("fragment_details_scrn", "confirm_payment_btn", "purchase", "confirm")
                        viewModel.analytics.purchaseCompleted(viewModel.getAnalyticsData())
                        // Forwards the amount and confirmation label, each defaulting to an empty
                        // string when absent.
                        viewModel.addToBackStack(OrderConfirmFragment(), bundle = bundleOf(Constants.INSURANCE_VALUE to arguments?.getString(
                            Constants.INSURANCE_VALUE, ""), Constants.INSURANCE_CONFIRMATION_LABEL to arguments?.getString(
                            Constants.INSURANCE_CONFIRMATION_LABEL,
                            ""
                        )
                        ))
                    }, {}
                )
            }
        }
    }

    /**
     * Both overrides return the simple class name.
     */
    override fun getScreenTag(): String {
        return OrderDetailsFragment::class.java.simpleName
    }

    override fun getInitialMessage(): String {
        return OrderDetailsFragment::class.java.simpleName
    }
}
