/*
 * Hosts the login flow in a single child container. When the view is created it picks the first
 * screen from a navigation argument, feature flags and stored session and telco state: web
 * sign-up, email login, or the login/signup form. It then asks the shared LoginViewModel to load.
 * The view model's states arrive through handleData, which stacks further child screens, records
 * the logged-in user and starts the dashboard, or logs out and restarts. A hasError flag, set by
 * the action state, changes the dismiss text that toServiceException puts on errors.
 */
package com.alsabex.selfcare.v2.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.f0_2
import callbacks.BackPressHandler
import app.insurance.data.CredentialsPreferences
import app.insurance.data.UserPreferences
import app.login.EmailLoginScreen
import app.login.LoginViewModel
import app.login.LoginViewModel.LoginAction
import app.login.LoginViewModel.LoginState
import app.login.OtpLoginFragment
import app.session.UserSession
import app.util.AppUtils
import app.util2.DashboardUtils
import app.viewmodel.base.ActionViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import reporting.ErrorReporter
import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.modules.login.api.model.login.LoginResponse
import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import featureflags.Category
import featureflags.CategoryInvocationHandler
import featureflags.FeatureFlags
import featureflags.SharedPreferencesStore
import appcontext.AppContextHolder
import logging.AppLog
import errors.ErrorMapper
import java.lang.reflect.Proxy

/**
 * As a BackPressHandler it pops the child stack first and returns false once only the first child
 * screen is left, so the host handles the press.
 */
class PickLoginFragment :
    MVVMBaseFragmentV2(),
    BackPressHandler {
    /**
     * Scoped to the host activity rather than this fragment, and handed to the base class through
     * getViewModel.
     */
    private val loginViewModel: LoginViewModel by sharedViewModel()
    /**
     * Read only for the refresh-token check that decides whether web sign-up opens first.
     */
    private val userDataProvider: UserSession by inject()
    /**
     * Despite its name, this is only used to log out and restart when an error state arrives.
     */
    private val signInNavigator: UserPreferences by inject()
    private val appSettings: CredentialsPreferences by inject()

    // Feature flags are served by a dynamic proxy backed by the category's preference store.
    private val featureFlags: FeatureFlags = run {
        // Fails with IllegalArgumentException while the fragment is being constructed if
        // FeatureFlags is not an interface or lacks @Category, since Proxy can only implement
        // interfaces and the store needs the category.
        val category = FeatureFlags::class.java.getAnnotation(Category::class.java)
        require(FeatureFlags::class.java.isInterface && category != null) {
            "Class ${FeatureFlags::class.java} is not an interface or lacks @Category annotation"
        }
        // Evaluated eagerly when the fragment is instantiated, so AppContextHolder.context must
        // already be set by then.
        val classLoader = AppContextHolder.context.classLoader
        val store = SharedPreferencesStore(AppContextHolder.context, category)
        // Every flag method called on the proxy goes to CategoryInvocationHandler, which is given
        // the interface's simple name.
        Proxy.newProxyInstance(
            classLoader,
            arrayOf(FeatureFlags::class.java),
            CategoryInvocationHandler(store, FeatureFlags::class.java.simpleName),
        ) as FeatureFlags
    }
    override fun getLayoutResId(): Int = R.layout.fragment_simple_container
    override fun getInitialMessage(): String
        = ""
    override fun getScreenTag(): String
        = "PickLoginFragment"
    override fun getToolbarTitle(): String
        = ""

    /**
     * Set only by the action state and cleared by any later non-Idle state; read by
     * toServiceException.
     */
    private var hasError = false
    override fun getViewModel(): ActionViewModel<*, *>
        = loginViewModel

    override fun onContentViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        setRefreshEnabled(false)
        setToolbarVisible(false)
        useErrorDialog = true
        // Web sign-up comes first when the caller asked to buy a plan. It also comes first when
        // logged-user purchase is enabled, a refresh token is stored (null counts as empty) and
        // telco status is invalid. Example: flag on, token "abc", telco invalid gives web sign-up.
        if (arguments?.getBoolean("NAV_BUY_PLAN") == true || (featureFlags.isLoggedUserPurchaseEnabled() && userDataProvider.getRefreshToken().orEmpty().isNotEmpty() && !appSettings.isTelcoStatusValid())) {
            showWebSignUp(true, null)
        } else {
            // Every first screen is pushed onto the back stack, which is why handleBackPressed
            // pops only when more than one entry exists.
            if (featureFlags.isEmailLoginEnabled()) {
                val fragment = EmailLoginScreen()
                fragment.arguments = null
                childFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.container,
                        fragment,
                        "EmailLogInFragment",
                    ).addToBackStack("EmailLogInFragment")
                    .commit()
            } else {
                val fragment: LoginSignupMVVMFragment = LoginSignupMVVMFragment()
                fragment.arguments = Bundle()
                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, fragment, "LoginSignupFragment")
                    .addToBackStack("LoginSignupFragment")
                    .commit()
            }
        }
        // Runs after the first screen is committed, whichever branch was taken.
        loginViewModel.load(false, LoginAction.GoBack)
    }

    override fun handleBackPressed(): Boolean {
        // With one entry left, popping would empty the container, so false hands the press back to
        // the host.
        if (childFragmentManager.backStackEntryCount > 1) {
            return childFragmentManager.popBackStackImmediate()
        }
        return false
    }

    /**
     * Maps any throwable to a service exception. While an action state is pending, the dialog's
     * dismiss button reads Close.
     */
    override fun toServiceException(e: Throwable): GeneralServiceException {
        val ex = ErrorMapper.map(e, requireContext())
        if (hasError) {
            ex.setDismissText {
                getString(R.string.close)
            }
        }
        return ex
    }

    override fun <T> handleData(result: T) {
        // Idle leaves hasError untouched, so an idle update does not clear a pending action; every
        // other state resets it.
        if (result != LoginState.Idle) {
            hasError = false
        }
        when (result) {
            is LoginState.ShowLoginAction -> {
                hasError = true
                val loginAction: LoginResponse.Action = result.action
                val fragment = OtpLoginFragment()
                val args = Bundle()
                args.putParcelable("x-action", loginAction)
                fragment.arguments = args
                childFragmentManager
                    .beginTransaction()
                    .add(R.id.container, fragment, "OTPFragment")
                    .addToBackStack("OTPFragment")
                    .commit()
            }
            is LoginState.Base -> {
                // Opens web sign-up with auid_login set to true.
                val arg = Bundle()
                arg.putBoolean("auid_login", true)
                showWebSignUp(true, arg)
            }
            is LoginState.Done -> {
                // Post-login sequence: mark the user as logged in, tag error reports with the
                // phone number when registered, reload the profile, send analytics, and refresh
                // plans for non-guests before navigating.
                val application = activity?.application as AmApplication
                application.onUserLoggedIn()
                val applicationContext = application.applicationContext
                val credentials = CredentialsPreferences(applicationContext.applicationContext)
                if (credentials.isRegistered()) {
                    ErrorReporter.getInstance().setUserId(credentials.getE164PhoneNumber())
                }
                application.getDataManagers().getAccountManager().getProfileManager().reload()
                AppLog
                    .tag("AnalyticsManagerCommon")
                    .debug("trackRegistration")
                DashboardUtils.logEvent(
                    "registrationDone",
                    "Registration",
                    "Registration Done",
                    "",
                    0,
                )
                ClevertapUtils.pushProfile()
                ClevertapUtils.pushLoginEvent()
                AppUtils.onRegistrationDone(application.applicationContext)

                // Guests skip the plan refresh and sync.
                if (!application.getAppPreferences().isGuest()) {
                    application.getDataManagers().getPlanManager().refresh()
                    application.getDataManagers().getPlanManager().sync()
                }

                activity?.let {
                    val intent = Intent()
                    // The dashboard target depends on telco status. If telco status is invalid and
                    // email login is enabled, web sign-up replaces the child screen with no
                    // back-stack entry and this activity stays open. Otherwise the activity
                    // finishes with RESULT_OK.
                    DashboardUtils.setDashboardComponent(intent, it, appSettings.isTelcoStatusValid())
                    startActivity(intent)
                    if (!appSettings.isTelcoStatusValid() && featureFlags.isEmailLoginEnabled()) {
                        showWebSignUp(false, null)
                    } else {
                        it.setResult(Activity.RESULT_OK)
                        it.finish()
                    }
                }
            }
            is LoginState.Finished -> {
                // Starts the dashboard with telco status treated as invalid and finishes without
                // setting a result.
                activity?.let {
                    val intent = Intent()
                    DashboardUtils.setDashboardComponent(intent, it, false)
                    startActivity(intent)
                    it.finish()
                }
            }
            is LoginState.Loading -> {
                // Adds the register screen on top of the current one, so back returns to it.
                val fragment = EmailSNSRegisterFragment()
                fragment.arguments = null
                childFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.container,
                        fragment,
                        "EmailSNSRegisterFragment",
                    ).addToBackStack(
                        "EmailSNSRegisterFragment",
                    )
                    .commit()
            }
            is LoginState.OpenWebview -> {
                val result1 = result.url
                f0_2.F.o(requireActivity(), null, result1, null)
            }
            is LoginState.ShowError -> {
                // Logs the user out and restarts from the host activity.
                val preferences: UserPreferences = signInNavigator
                preferences.logoutAndRestart(requireActivity(), true)
            }
            else -> {}
        }
    }

    /**
     * Replaces whatever the container shows. Without a back-stack entry, the new screen counts as
     * the first one, so handleBackPressed will not pop it.
     */
    fun showWebSignUp(
        addToBackStack: Boolean,
        arg: Bundle?,
    ) {
        val fragment: WebSignUpFragment = WebSignUpFragment()
        fragment.arguments = arg
        val ft =
            childFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment, "WebSignUpFragment")
        if (addToBackStack) {
            ft.addToBackStack("WebSignUpFragment")
        }
        ft.commit()
    }

    override fun onActivityResult(
        reqCode: Int,
        retCode: Int,
        data: Intent?,
    ) {
        val bundle = data?.extras
        // Matches request codes against the hash code of EmailLogInFragment's companion. Only
        // extras carrying NAV_EMAIL_SIGN_UP true add an email login screen in sign-in mode; other
        // results with this code are ignored, and other codes go to the base class.
        if (reqCode == EmailLogInFragment.Companion.hashCode()) {
            if ((bundle)?.getBoolean("NAV_EMAIL_SIGN_UP") == true) {
                val args = Bundle()
                args.putBoolean("IS_SIGN_IN", true)
                val fragment = EmailLoginScreen()
                fragment.arguments = args
                childFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.container,
                        fragment,
                        "EmailLogInFragment.SignIn",
                    ).addToBackStack("EmailLogInFragment.SignIn")
                    .commit()
            }
        } else {
            super.onActivityResult(reqCode, retCode, data)
        }
    }

}
