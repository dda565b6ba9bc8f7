/*
 * A login and sign-up screen where the user enters a phone number or an email address and
 * continues to verification. onCreate builds a dial prefix and a sample number from an example
 * mobile number for the view model's country code, and seeds the shared view model with them.
 * onViewCreated binds the views and creates the phone and email watchers that enable Continue. It
 * then applies remote flags to the guest-skip and activate-SIM controls and restores a cached
 * number. setInputMode switches the one input field between the two modes. On Continue, the
 * entered text goes into the view model, the host activity supplies a token stream, and each token
 * is submitted as a phone or email action.
 */
package com.alsabex.selfcare.v2.login

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.widget.ServerOptionView
import com.alsabex.selfcare.v2.widgets.PrefixedEditText
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import analytics.AnalyticsTracker
import app.insurance.data.CredentialsPreferences
import app.messaging.MessageStreamProvider
import app.flags.AuthAndPlanFlags
import app.flags.GuestLoginFlags
import app.flags.RemoteConfigProxyFactory
import textstyle.toStyledText
import app.dashboard5.EmailTextWatcher
import app.dashboard5.PhoneTextWatcher
import app.login.LoginViewModel
import app.login.LoginViewModel.LoginAction
import views.setSpannedText

class LoginSignupMVVMFragment : Fragment() {
    /**
     * Both flag proxies are created lazily, on first read in onViewCreated or through
     * loginRemoteConfig.
     */
    private val remoteConfig: AuthAndPlanFlags by lazy { RemoteConfigProxyFactory.createProxy(AuthAndPlanFlags::class.java) }
    private val remoteFlags: GuestLoginFlags by lazy { RemoteConfigProxyFactory.createProxy(GuestLoginFlags::class.java) }

    /**
     * Shared with the host activity's scope, so the values written here in onCreate and
     * onContinueClicked are seen by the other screens using the same view model.
     */
    val loginViewModel: LoginViewModel by sharedViewModel()

    /**
     * Assigned in onAttach, so it is ready before onContinueClicked can run.
     */
    private lateinit var recaptchaBridgeProvider: MessageStreamProvider

    private val preferences: CredentialsPreferences by inject()

    private lateinit var etNumber: PrefixedEditText
    private lateinit var btnContinue: Button
    private lateinit var tvMessage: TextView
    private lateinit var iddPrefix: String
    private lateinit var sampleNumber: String
    private lateinit var phoneTextWatcher: PhoneTextWatcher
    private lateinit var emailTextWatcher: EmailTextWatcher
    /**
     * Starts in phone mode; setInputMode(true) flips it, and setInputMode(false) reapplies it
     * unchanged.
     */
    private var isPhoneMode: Boolean = true

    private lateinit var bClose: ImageView
    private lateinit var btnSkip: Button
    private lateinit var orLabel: TextView
    private lateinit var orStartDivider: View
    private lateinit var orEndDivider: View
    private lateinit var ickSimInfo: TextView
    private lateinit var btnActivateSim: TextView
    private lateinit var tvFooter: TextView

    private val analyticsTracker: AnalyticsTracker by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must provide the token stream that onContinueClicked subscribes to.
        recaptchaBridgeProvider = requireActivity() as MessageStreamProvider?
            ?: throw Exception("Host activity must implement RecaptchaBridge")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val countryCode = loginViewModel.getCountryCode()
        val numberProtoForRegion = PhoneNumberUtil.getInstance().getExampleNumberForType(
            countryCode, PhoneNumberUtil.PhoneNumberType.MOBILE
        )

        // Fixed sample number for the ID region
        if (countryCode == "ID") numberProtoForRegion.setNationalNumber(888888888L)

        // The pair yields the number proto and its international text, or in the fallback only
        // "+<country code> " with the same proto.
        val (phoneNumber, international) = try {
            val phoneNumber = numberProtoForRegion
            val international = PhoneNumberUtil.getInstance()
                .format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)

            phoneNumber to international
        } catch (e: NullPointerException) {
            numberProtoForRegion to "+" + PhoneNumberUtil.getInstance()
                .getCountryCodeForRegion(countryCode) + " "
        }

        // The prefix is everything up to and including the first space. For "+44 7400 123456",
        // indexOf gives 3 and ++index makes it 4, so iddPrefix is "+44 " and sampleNumber is "7400
        // 123456". The fallback "+44 " gives an empty sample. With no space, index goes from -1 to
        // 0, giving an empty prefix and the whole text as the sample.
        var index = international.indexOf(" ")
        iddPrefix = international.substring(0, ++index)

        sampleNumber = international.substring(index, international.length)

        // Seeds the view model with the example's national digits, or an empty string when the
        // proto is null, until Continue overwrites it with the typed text.
        loginViewModel.phoneNumber = phoneNumber?.nationalNumber?.toString() ?: ""
        loginViewModel.isdCode = iddPrefix
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_signup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bClose = view.findViewById(R.id.bClose)
        btnSkip = view.findViewById(R.id.bSkip)
        tvMessage = view.findViewById(R.id.tvMessage)
        etNumber = view.findViewById(R.id.etNumber)
        val serverOptions = view.findViewById<ServerOptionView>(R.id.sovOptions)
        btnContinue = view.findViewById(R.id.btnContinue)
        val tvWelcome = view.findViewById<TextView>(R.id.tvWelcome)
        orLabel = view.findViewById(R.id.orLabel)
        orStartDivider = view.findViewById(R.id.orStartDivider)
        orEndDivider = view.findViewById(R.id.orEndDivider)
        ickSimInfo = view.findViewById(R.id.ickSimInfo)
        btnActivateSim = view.findViewById(R.id.btnActivateSim)
        tvFooter = view.findViewById(R.id.tvFooter)

        // Each watcher reports only through its callback, which toggles Continue. Only the watcher
        // for the current mode is attached, by setInputMode.
        phoneTextWatcher = PhoneTextWatcher(
            enabledListener = {
                btnContinue.isEnabled = it
            }, loginViewModel.getCountryCode()
        )

        emailTextWatcher =
            EmailTextWatcher(
                enabledListener = {
                    btnContinue.isEnabled = it
                }
            )

        // With the guest flag off, both controls are hidden and get no click listeners.
        if (remoteFlags.isGuestLoginEntrypointEnabled()) {
            bClose.setOnClickListener { requireActivity().finish() }
            btnSkip.setOnClickListener {
                // Skip bypasses login and goes straight to the pre-guest success destination.
                findNavController().navigate(LoginSignupMVVMFragmentDirections.actionLoginVerifytoPreGuestSuccess())
            }
            bClose.visibility = View.VISIBLE
            btnSkip.visibility = View.VISIBLE
        } else {
            bClose.visibility = View.GONE
            btnSkip.visibility = View.GONE
        }

        btnContinue.setOnClickListener { onContinueClicked() }

        ClevertapUtils.trackEvent(R.string.ct_events_discover_more_click, null)

        // Must run after both watchers exist and before the cached number is filled in, because it
        // clears the field and disables Continue.
        setInputMode(false)
        if (remoteConfig.getActivateSimFlowV2().isEnabled()) {
            orLabel.isVisible = true
            orStartDivider.isVisible = true
            orEndDivider.isVisible = true
            ickSimInfo.isVisible = true
            btnActivateSim.isVisible = true

            btnActivateSim.run {

                if ("tw".equals("au", ignoreCase = true)) {
                    text = getString(R.string.activate_button_title_updated).toStyledText()
                }
                setOnClickListener {
                    ActivateSimActivity.launch(requireContext())
                }
            }
        } else {
            orLabel.isVisible = false
            orStartDivider.isVisible = false
            orEndDivider.isVisible = false
            ickSimInfo.isVisible = false
            btnActivateSim.isVisible = false
        }

        // The footer is the only control that switches modes, so when email authentication is off
        // the screen stays in phone mode.
        tvFooter.isVisible = remoteConfig.isEmailAuthenticationEnabled()
        // Switches between phone and email input
        tvFooter.setOnClickListener {
            setInputMode(true)
        }

        // Fill the cached number
        val cachedNumber = preferences.getPreferences().getString("login_cached_number", "")
        // Continue is enabled directly here, whatever the watcher would decide for the restored
        // text.
        if (!cachedNumber.isNullOrEmpty()) {
            etNumber.setText(cachedNumber)
            btnContinue.isEnabled = true
        }

        analyticsTracker.trackScreen("LoginSignupFragment")
    }

    /**
     * With switch false, the current mode is only reapplied; with true, it is toggled first.
     * Either way, the field is cleared and Continue is disabled.
     */
    fun setInputMode(switch: Boolean) {
        if (switch) {
            isPhoneMode = !isPhoneMode
        }
        if (isPhoneMode) {
            etNumber.hint = sampleNumber
            etNumber.setPrefix(iddPrefix)
            // The other mode's watcher is detached first, so it cannot re-enable Continue for
            // input it would reject.
            etNumber.removeTextChangedListener(emailTextWatcher)
            etNumber.inputType = InputType.TYPE_CLASS_PHONE
            etNumber.addTextChangedListener(phoneTextWatcher)
            tvMessage.text = getString(R.string.lbl_welcome_msg_phone_updated).toStyledText()
            tvFooter.setSpannedText(getString(R.string.lbl_registration_footer_phone).toStyledText())
        } else {
            etNumber.hint = getString(R.string.lbl_sample_email)
            etNumber.setPrefix(null)
            etNumber.removeTextChangedListener(phoneTextWatcher)
            etNumber.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            etNumber.addTextChangedListener(emailTextWatcher)
            tvMessage.text = getString(R.string.lbl_welcome_msg_email).toStyledText()
            tvFooter.setSpannedText(getString(R.string.lbl_registration_footer_email).toStyledText())
        }
        // Clearing the text fires the newly attached watcher. The explicit disable that follows
        // leaves Continue off regardless of that watcher's result.
        etNumber.setText("")
        btnContinue.isEnabled = false
    }

    private fun onContinueClicked() {
        // In email mode, this field receives the typed email address, since one field serves both
        // modes.
        loginViewModel.phoneNumber = etNumber.text.toString()
        loginViewModel.setOtp("LoginSignupFragment")
        // Each click opens a new stream. The mode is read when the click happens, not when the
        // token arrives.
        val phoneMode = isPhoneMode
        // Each emitted token triggers a load with the matching submit action and false as the
        // first argument.
        recaptchaBridgeProvider.createStream().subscribe { token ->
            if (phoneMode) loginViewModel.load(false, LoginAction.SubmitPhone(token))
            else loginViewModel.load(false, LoginAction.SubmitEmail(token))
        }
    }

    companion object {
        const val INIT_FLAG = 0
        const val DEFAULT_VALUE = 0
        /** Class-init marker read by Java dispatchers. */
        const val NO_VALUE = 0
        /** Class-init marker the Java back-click listener reads. */
        const val REQUEST_CODE = 0
    }

    /** The log-in flags, read by the Java click dispatcher. */
    val loginRemoteConfig: AuthAndPlanFlags get() = remoteConfig
}
