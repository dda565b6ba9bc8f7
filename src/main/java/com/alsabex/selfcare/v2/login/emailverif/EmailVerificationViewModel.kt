package com.alsabex.selfcare.v2.login.emailverif

import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alsabex.modules.login.api.model.login.AuthMode
import com.alsabex.modules.login.api.model.login.RequestType
import com.alsabex.modules.login.api.model.login.Token
import io.reactivex.rxkotlin.plusAssign
import app.login.network.LoginApi
import login.model.OtpRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers as AppSchedulers
import app.session.DeviceIdProvider
import app.session.UserSession
import app.dashboard5.EmailTextWatcher

class EmailVerificationViewModel(
  val authRepository: LoginApi,
  val sessionStore: UserSession,
  private val deviceInfo: DeviceIdProvider
) : ViewModel() {

  sealed class UiState {
    object Initial : UiState()
    object Loading : UiState()
    class Success(val value: String) : UiState()
    class Error(val throwable: Throwable) : UiState()
    /** The e-mail has been verified and the new token stored. */
    object Verified : UiState()
    /** A code was sent; [otp] is shown to the tester when the backend returns it. */
    class OtpReceived(@JvmField val otp: String?) : UiState()
  }

  @JvmField val disposables = CompositeDisposable()

  @JvmField val submitEnabled = MutableLiveData(true)
  @JvmField val loading = MutableLiveData(true)
  @JvmField val email = MutableLiveData("")
  val _emailTextWatcher = MutableLiveData<TextWatcher>()
  @JvmField val progressVisible: MutableLiveData<Boolean> = MutableLiveData(false)

  /**
   * The placeholder token is built once, with the device id read when the view model is
   * constructed.
   */
  var token: Token.Auth = Token.Auth("EMPTY", null, deviceInfo.getDeviceId())

  @JvmField val state = MutableLiveData<UiState>()

  init {
    _emailTextWatcher.value = EmailTextWatcher { submitEnabled.value = it }
  }

  override fun onCleared() {
    // Disposing cancels pending requests, so their callbacks never run after the view model is
    // cleared.
    disposables.dispose()
  }

  fun submitVerification() {
    // Submit is turned off before the request goes out, so repeated taps cannot send several OTP
    // requests. Each later watcher callback overwrites this value.
    submitEnabled.value = false
    loading.value = false
    // email.value!! throws if email has been set to null; it starts as "". Adding the request to
    // disposables lets onCleared cancel it.
    disposables.plusAssign(
        authRepository.sendOtp("auth", OtpRequest(email = email.value!!,
            deviceId = deviceInfo.getDeviceId(),
            authMode = AuthMode.ENHANCED_EMAIL_OTP,
            requestType = RequestType.VERIFY_EMAIL_OTP))!!
            .observeOn(AppSchedulers.mainThread())
            .doOnSubscribe(app.callbacks.ActionConsumer(this, 10))
            .subscribe(
                //Success
                {
                  progressVisible.value = false
                  it?.let { sent -> token.authId = sent.authId }
                  // the code is on its way: the screen moves on to entering it
                  state.value = UiState.Initial
                },

                //Failure
                app.callbacks3.DispatchingConsumer(this, 16))
    )

  }

  /** The e-mail was verified with the entered code. */
  fun onSuccess(response: Any?) {
    progressVisible.value = false
    state.value = UiState.Verified
  }

  /** Verifying the entered code failed. */
  fun onFailure(error: Throwable) = app.handlers.MultiActionHandler(this, 10).accept(error)

  /** Resend: asks for a new code to the same e-mail. */
  fun onResendClick() = submitVerification()

  /** Set once the e-mail is verified. */
  val verified = MutableLiveData<Boolean>()

  /** Set when the screen should close. */
  val closeScreen = MutableLiveData<Boolean>()

  /** Keeps the token a verified e-mail answers with. */
  val tokenStore = TokenStore()

  /** The verify click: sends the code to the entered e-mail. */
  fun handleClick() = submitVerification()

  /** Resends the code; Java click handlers reach it through this field. */
  @JvmField val verificationRepository = VerificationRepository()

  /** The e-mail being verified, as Java click handlers read it. */
  @JvmField val profileProvider = ProfileProvider()

  inner class VerificationRepository {
    /** Sends a new code to [email] and fetches the sent code ({"otp_code"}) for it. */
    fun resendVerificationEmail(email: String): io.reactivex.Observable<Map<String?, String?>?> =
      authRepository.sendOtp("auth", OtpRequest(email = email, deviceId = deviceInfo.getDeviceId(),
          authMode = AuthMode.ENHANCED_EMAIL_OTP, requestType = RequestType.VERIFY_EMAIL_OTP))!!
        .flatMap { authRepository.getOtp(it!!.authId)!! }
  }

  inner class ProfileProvider {
    fun getEmail(): String = email.value.orEmpty()
  }

  /** Stores a verified e-mail's token as the session's access token. */
  inner class TokenStore {
    fun saveToken(token: String?) {
      if (token != null) sessionStore.setAccessToken(token)
    }
  }
}
