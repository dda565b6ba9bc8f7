/*
 * Shows the summary of an insurance purchase before confirmation. onCreate takes a parcelable
 * "summary_data" from the arguments and copies its device info, valid date and amount into
 * strings. onViewCreated writes those strings into the views and fills the card text and image
 * from the UserPreferences singleton. It then wires the confirm button. As the dialog button
 * listener, the fragment sends the user to a tab through the host FragmentFactory.
 */
package com.alsabex.selfcare.noncircles.ui.insurance

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dialog.CustomDialog
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.image.ImageLoader
import app.insurance.data.SecurePrefs
import app.insurance.data.UserPreferences
import app.map.FragmentFactory
import mapper.InsuranceProductService
import app.insurance.model.InsuranceSummaryData as InsuranceSummary
import org.koin.android.ext.android.inject

class InsuranceSummaryScreen : BaseFragment(),
    CustomDialog.Builder.OnButtonClickListener {
    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val DEFAULT_STATE = 0
        @JvmStatic
        fun newInstance(bundle: Bundle?): InsuranceSummaryScreen =
            InsuranceSummaryScreen().apply {
                arguments = bundle
            }

        const val DEFAULT_CODE = 0
    }

    /**
     * Set only in onAttach when the host implements FragmentFactory; while it is null, a dialog
     * click opens nothing but still returns true.
     */
    private var listener: FragmentFactory? = null

    /**
     * A Koin Lazy handle held as a Java-visible field; the service is resolved only when getValue
     * is first called, and accountManager below works the same way.
     */
    @JvmField val productService: Lazy<InsuranceProductService> = inject()

    val paymentService: SecurePrefs by inject()

    @JvmField val accountManager: Lazy<UserPreferences> = inject()

    /**
     * Filled in onCreate and shown in onViewCreated. These fields stay empty strings when the
     * argument or one of its fields is missing.
     */
    private var deviceModel: String = ""
    private var validDate: String = ""
    private var amount: String = ""
    @JvmField var summaryData: InsuranceSummary? = null

    private val deviceModelView: TextView? by lazy { view?.findViewById<TextView>(R.id.device_model_info) }
    private val validDateView: TextView? by lazy { view?.findViewById<TextView>(R.id.insurance_valid_date) }
    private val amountView: TextView? by lazy { view?.findViewById<TextView>(R.id.insurance_amount) }
    private val creditCardInfoView: TextView? by lazy { view?.findViewById<TextView>(R.id.credit_card_info) }
    val confirmButtonView: TextView? by lazy { view?.findViewById<TextView>(R.id.fragment_insurance_confirm) }
    private val creditCardImageView: ImageView? by lazy { view?.findViewById<ImageView>(R.id.credit_card_image) }
    val progressView by lazy { view?.findViewById<View>(R.id.insurance_summary_progress_bar) }

    private fun handleClick() {
        confirmButtonView?.setOnClickListener(app.listeners.ViewClickHandler(this, 0))
    }

    /**
     * Ignores which dialog and which view were clicked: every click asks the host for tab 1001 and
     * returns true.
     */
    override fun onButtonClick(dialog: CustomDialog?, view: View?): Boolean {
        listener?.createFragmentForTab(1001, true)
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentFactory) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Yields null when there are no arguments or no "summary_data" entry. The orEmpty calls
        // below then turn each missing field into an empty string.
        summaryData = arguments?.getParcelable("summary_data")
        deviceModel = summaryData?.deviceInfo.orEmpty()
        validDate = summaryData?.validDate.orEmpty()
        amount = summaryData?.amount.orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_insurance_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deviceModelView?.text = deviceModel
        validDateView?.text = validDate
        // The amount fills the insurance_amount resource through String.format, and the result is
        // parsed as HTML so markup in the resource is rendered. An empty amount simply fills the
        // placeholder with nothing.
        amountView?.text =
            Html.fromHtml(String.format(getString(R.string.insurance_amount), amount))
        creditCardInfoView?.text = String.format(
            getString(R.string.credit_card_charging_info),
            UserPreferences.getInstance().refreshToken
        )

        creditCardImageView?.let {
            ImageLoader.load(it, UserPreferences.getInstance().accessToken, R.drawable.src_change_cc_layered)
        }

        // Wired last, after the view exists, because the lazy confirmButtonView lookup caches its
        // first result and would keep null if read earlier.
        handleClick()
    }

    override fun getToolbarTitle(): String = getString(R.string.profile_insurance_title)

    override fun getScreenTag(): String = "InsuranceSummaryScreen"

    override fun getInitialMessage(): String = "Insured Summary screen"

}
