/*
 * Runs the multi-step login flow: performLoad receives each LoginAction, starts the matching
 * RxJava request through loginRepository, and adds the subscription to disposables. Screens learn
 * what to show from LoginState values written to mutableState, such as the next login action, a
 * web view URL or the error state. loginActions and authTokens are read in parallel by position,
 * and currentIndex marks the step in progress. submitOtp moves currentIndex forward through the
 * steps and, after the last one, calls submitLogin. submitLogin sends every collected token
 * together, plus any social sign-in data stored by setToken.
 */
package app.login

import rx.DisposableUtils
import app.article.ui.BillsTimelineMapper
import app.article.ui.DispatchingCallback as ErrorConsumer
import app.callbacks.DispatchingCallback
import app.callbacks2.CallbackConsumer
import app.callbacks3.DelegatingCallback
import app.callbacks3.MultiResultCallback
import app.campaigns.CallbackAdapter
import app.dashboard5.ObserveOnTransformer
import app.dispatch.CallbackDispatcher
import app.dispatch2.ConsumerDispatcher
import app.dispatch2.ResultConsumer
import app.handlers.MultiActionHandler
import app.insurance.data.SecurePrefs
import app.insurance.data.UserPreferences
import app.flags3.LoginFlags
import app.login.network.LoginApi
import app.mapper.ResultConsumer as LoginResultConsumer
import app.mapper.MappingFunction2
import app.mapper.ModelMapper4
import app.mapper.ResultConsumer2
import app.mapper.ValidityResultMapper
import app.session.DeviceIdProvider
import app.session.UserSession
import app.viewmodel.base.ActionViewModel
import bills.ui.MappingFunction
import com.auth0.android.jwt.JWT
import com.alsabex.modules.login.api.model.login.ActionType
import com.alsabex.modules.login.api.model.login.LoginResponse
import com.alsabex.modules.login.api.model.login.Token
import com.alsabex.selfcare.dashboard.telco.repo.network.DashboardResponseMapper
import com.google.gson.Gson
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.newrelic.agent.android.instrumentation.Instrumented
import android.util.Base64
import app.auth.CaptchaPayload
import auth.LoginActionRequest as LoginRequest
import auth.CredentialsRequest as LoginSubmitRequest
import login.model.DeviceMeta
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.Callable
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.AppLog
import notification.RxDispatcher
import app.analytics.AnalyticsTracker
import appstate.SphereConfig

@Instrumented
class LoginViewModel(
    @JvmField val loginPrefs: UserSession,
    @JvmField val loginRepository: LoginApi,
    @JvmField val deviceIdProvider: DeviceIdProvider,
    val settings: SphereConfig,
    @JvmField val analytics: UserPreferences,
    @JvmField val sessionManager: AnalyticsTracker,
    @JvmField val featureFlags: LoginFlags,
    val crashReporter: SecurePrefs,
    val gson: Gson
) : ActionViewModel<LoginViewModel.LoginAction, LoginViewModel.LoginState>() {

    /////////////// EVENTS ///////////////
    sealed class LoginAction {
        object GoBack : LoginAction()

        class SubmitEmail(
            val email: String?
        ) : LoginAction()

        class SubmitPhone(val phone: String?) : LoginAction()

        object SessionLogin : LoginAction()

        object Reset : LoginAction()

        object Cancel : LoginAction()

        class ResendOtp : LoginAction()

        object SubmitLogin : LoginAction()

        class SubmitOtp(
            val otp: String
        ) : LoginAction()

        object CompleteLogin : LoginAction()

        class ShowUrl(var url: String) : LoginAction()

        object Logout : LoginAction()
    }

    /////////////// STATES ///////////////
    sealed class LoginState {
        object Idle : LoginState()

        class ShowLoginAction(val action: LoginResponse.Action) : LoginState()

        object Loading : LoginState()

        class Base protected constructor() : LoginState()

        object Done : LoginState()
        object Finished : LoginState()

        class OpenWebview(var url: String) :
            LoginState()

        object ShowError : LoginState()

    }

    /**
     * Set from outside through the Java field. SubmitPhone, SubmitEmail and SubmitLogin all send
     * this stored value as the number or address, not the action's own field.
     */
    @JvmField var phoneNumber: String? = null
    @JvmField var isdCode = ""
    @JvmField var pendingEmail: String? = null
    var loginActions: List<LoginResponse.Action> = emptyList()
    /**
     * -1 means no step has been shown yet; any other value is a position into both loginActions
     * and authTokens.
     */
    var currentIndex = -1
    /**
     * Expected to hold one entry per item of loginActions, in the same order. submitOtp writes
     * each entered code into the entry at currentIndex.
     */
    @JvmField val authTokens: MutableList<Token.Auth> = ArrayList()
    @JvmField
    var otp = ""
    /**
     * Social sign-in credentials that submitLogin attaches to the login request when not null.
     */
    var tokenInfo: Token.SocialAuth? = null

    /**
     * Parses the input for the given region, formats it in national form and strips every
     * non-digit; for example, a national form of "0912 345 678" gives "0912345678". Unparseable or
     * null input makes PhoneNumberUtil.parse throw, so performLoad starts no request.
     */
    fun getNationalNumber(phoneNUm: String?, countryCode: String): String {
        val phoneUtil = PhoneNumberUtil.getInstance()
        val number = phoneUtil.parse(phoneNUm, countryCode)
        val numericMatcher = "\\D".toRegex()
        return numericMatcher.replace(
            phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL),
            ""
        )
    }

    /**
     * The stored code is only read when submitOtp finishes the last step and passes it to
     * sessionManager.track.
     */
    fun setOtp(otp: String) {
        this.otp = otp
    }

    /**
     * Feeds each Token through three stages built with this view model. The first and last stages
     * return inner observables that are flattened, and results are delivered on the main thread.
     * Callers must still subscribe.
     */
    fun applyRequestPipeline(request: Observable<Token>): Observable<out Any> {
        return request.flatMap { token -> DispatchingCallback(this, 0).apply(token) as Observable<*> }
            .map { userRole -> CallbackAdapter(this, 0).apply(userRole) }
            .flatMap { r -> DashboardResponseMapper(this, 2).apply(r) as Observable<*> }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun setToken(
        accessToken: String?,
        idToken: String?,
        authorizationCode: String?,
        providerCode: String?,
        redirectUri: String?
    ) {
        // Without a provider code, any earlier social credentials are cleared, so the next
        // submitLogin sends none.
        tokenInfo = if (providerCode != null) Token.SocialAuth(
            accessToken,
            idToken,
            authorizationCode,
            providerCode,
            redirectUri
        ) else null
    }

    override fun performLoad(action1: LoginAction?){
        // A null action fails this cast and throws.
        val action = action1 as LoginAction

        if (action is LoginAction.GoBack ) {
            postIdle()
        } else if (action is LoginAction.SubmitPhone) {
            // The region is always TW from getCountryCode. The action's phone only feeds the
            // captcha token inside requestLogin.
            val nationalNumber: String = getNationalNumber(phoneNumber, getCountryCode())
            val  isdCode = this.isdCode
            val  deviceId = deviceIdProvider.appSignature

            requestLogin(
                LoginRequest(isdCode, nationalNumber, deviceId),
                action.  phone,
            )
        } else if (action is LoginAction.SubmitEmail) {
            // Throws a plain Exception when phoneNumber has not been set.
            val email = phoneNumber
                ?: throw Exception("email must not be null")
            requestLogin(LoginRequest(email = email), action.email)
        } else if (action is LoginAction.SubmitLogin) {
            // Nothing happens until a login step has been selected and the action list is filled.
            if (currentIndex == -1 || loginActions.isEmpty()) {
                return
            }

            val loginAction = loginActions[currentIndex]
            val phone = phoneNumber
            val countryCode = getCountryCode()

            // fromCallable delays building the request until subscription. timeInterval then wraps
            // each result with the time elapsed since the previous emission.
            val request = Observable.fromCallable(
                LoginRequestCallable(loginAction, this, phone, countryCode)
            )

            DisposableUtils.add(
                disposables,
                request
                    .flatMap { result -> OtpResponseMapper(this).apply(result) as Observable<*> }
                    .timeInterval()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ConsumerDispatcher(this, 13),
                        ResultConsumer(this, 11)
                    )
            )
        } else if (action is LoginAction.SubmitOtp) {
            submitOtp(action.  otp)
        } else if (action is LoginAction.ResendOtp) {
            // Needs currentIndex to point at an existing auth token; at -1 or past the end, this
            // access throws IndexOutOfBoundsException.
            val authToken = authTokens[currentIndex]
            // The login v4 flag selects which OTP endpoint resends the code, and the !! below
            // rejects a null result from either.
            val request = if (featureFlags.isLoginV4Enabled) {
                loginRepository.getOtp(authToken.authId)
            } else {
                loginRepository.getOtpAuth(authToken.authId)
            }
            DisposableUtils.add(
                disposables,
                request!!
                    .map(ValidityResultMapper.CASE_4)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RxDispatcher(this, 9), CallbackAdapter(this, 13)
                    )
            )
        } else if (action is LoginAction.SessionLogin) {
            // defer builds the device metadata observable once per subscription. The chain turns
            // it into a Token, then into the session result, and applies ObserveOnTransformer
            // before the two callbacks receive the outcome.
            val request = Observable.defer(CallableTask(this, 0) as Callable<Observable<DeviceMeta>>)
            DisposableUtils.add(
                disposables,
                request
                    .flatMap(CallbackDispatcher(this, 3) as Function<DeviceMeta, Observable<Token>>)
                    .flatMap(MappingFunction(this, 1) as Function<Token, Observable<*>>)
                    .map(MappingFunction2(this, 1))
                    .compose(ObserveOnTransformer(0L))
                    .subscribe(MultiResultCallback(this, 13), ErrorConsumer(this, 9))
            )
        } else if (action is LoginAction.Cancel) {
            // Cancel and Reset both end up in submitLogin, which sends whatever tokens are
            // currently collected.
            submitLogin()
        } else if (action is LoginAction.CompleteLogin) {
            val request =
                Observable.just(Token(JWT(loginPrefs.sessionKey), true))
            DisposableUtils.add(
                disposables,
                applyRequestPipeline(request).subscribe(MultiActionHandler(this, 9), CallbackConsumer(this, 11))
            )
        } else if (action is LoginAction.Reset) {
            submitLogin()
        } else if (action is LoginAction.ShowUrl) {
            // ShowUrl and Logout only publish a state and make no network call.
            mutableState.value = ActionViewModel.UiState.Success(
                LoginState.OpenWebview(action.url)
            )
        } else if (action is LoginAction.Logout) {
            mutableState.value = ActionViewModel.UiState.Success(
                LoginState.ShowError
            )
        }
    }

    /**
     * Example with two actions and currentIndex at -1: the first call stores nothing, moves to 0
     * and shows action 0. The second call stores the code in authTokens[0] and shows action 1. The
     * third stores into authTokens[1], reaches 2, steps back to 1 and submits. Stepping back keeps
     * currentIndex on a valid position for later ResendOtp calls and code writes.
     */
    fun submitOtp(otp: String?) {
        if (otp != null && currentIndex != -1 && authTokens.isNotEmpty()) {
            authTokens[currentIndex].otpCode = otp
        }
        currentIndex++
        if (currentIndex < loginActions.size) {
            val action = loginActions[currentIndex]
            mutableState.value = ActionViewModel.UiState.Success(
                LoginState.ShowLoginAction(action)
            )
        } else {
            // All Auth action responses have been collected.
            // Perform final Login
            currentIndex--
            submitLogin()
            sessionManager.track(this.otp)
        }
    }

    fun requestLogin(loginRequest: LoginRequest, email: String?) {
        // With captcha on, the payload is serialised to JSON, encoded as UTF-8 and then as Base64
        // without line breaks, and sent alongside the request. A null email becomes an empty
        // token.
        val request = if (featureFlags.isCaptchaEnabled) {
            val data = CaptchaPayload(
                token = email.orEmpty(),
                version = "v2",
                action = "LOGIN"
            )
            val captchaV2 = gson.toJson(data)
            val encodedString = captchaV2.toByteArray(Charsets.UTF_8)
            val requiredString = Base64.encodeToString(encodedString, Base64.NO_WRAP)

            loginRepository.loginActionWithCaptcha(
                captchaPayload = requiredString, loginActionRequest =
               loginRequest
            )

        } else {
            loginRepository.loginAction(loginRequest)

        }

        // Both branches feed the same chain: the response is mapped to a login result, timed with
        // timeInterval and handled on the main thread.
        DisposableUtils.add(
            disposables,
            request!!
                .map(ModelMapper4.TO_LOGIN_RESULT)
                .timeInterval()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(this, 11), DelegatingCallback(this, 11))
        )
    }

    /**
     * Submit all the auth steps for [authTokens.size] authentications and also Social if enrolled
     */
    fun submitLogin() {
        // The first REGISTER_OTP action, if any, sends the whole submission down the registration
        // route instead of the OTP login route.
        var hasRegistrationOtp: LoginResponse.Action? = null
        for (action in loginActions) {
            if (action.type == ActionType.REGISTER_OTP) {
                hasRegistrationOtp = action
                break
            }
        }
        val request: Observable<Token>

        // Enrolled registration OTP
        if (hasRegistrationOtp != null) {
            AppLog.logger.debug("Register")
            request = Observable
                .fromCallable(EnhancedOtpCallable(this))
                .flatMap { boo -> BillsTimelineMapper(this, 2).apply(boo) as Observable<Token> }
            // Enrolled Login OTPs
        } else {
            val loginAttempts: MutableList<Token.Auth> = authTokens
            val deviceId = deviceIdProvider.appSignature

            val socialTokenI = tokenInfo
            val loginInfo = LoginSubmitRequest(
               deviceMeta = DeviceMeta(deviceId = deviceId))
            // Both lists must be the same length. Otherwise this throws IllegalArgumentException
            // synchronously to the caller, before any request exists.
            if (loginAttempts.size != loginActions.size) {
                throw IllegalArgumentException("authTokens.size != loginActions.size")
            }
            // Pairs each action with the token at the same position. For example, [LOGIN_OTP,
            // EMAIL_OTP] adds authTokens[0] as a login OTP and authTokens[1] as an email OTP. Any
            // other action type throws.
            for (i in loginActions.indices) {
                when (loginActions[i].type) {
                    ActionType.EMAIL_OTP -> loginInfo.addEmailOtp(loginAttempts[i])
                    ActionType.LOGIN_OTP -> loginInfo.addLoginOtp(loginAttempts[i])
                    else -> throw IllegalArgumentException("Not a login request")
                }
            }
            socialTokenI?.let { socialToken ->
                loginInfo.setSocialAuth(socialToken)
            }


            AppLog.logger.debug("Login")
            // The login v4 flag chooses between the two login endpoints, and both results share
            // the pipeline below.
            request = if (featureFlags.isLoginV4Enabled) {
                loginRepository.authenticateUsers(request = loginInfo)
            } else {
                loginRepository.login(loginInfo)
            }

        }
        DisposableUtils.add(
            disposables,
            applyRequestPipeline(request)
                .subscribe(LoginResultConsumer(this, 8),
                        ResultConsumer2(this, 7))
        )
    }

    /**
     * Always "TW", the region used to parse phone numbers.
     */
    fun getCountryCode(): String {
        return "tw".uppercase()
    }


    /** The session, secure store and tracker under the names the Java profile step reads them by. */
    @JvmField val userSession: UserSession = loginPrefs
    @JvmField val securePrefs: SecurePrefs = crashReporter
    @JvmField val tracker: AnalyticsTracker = sessionManager
}
