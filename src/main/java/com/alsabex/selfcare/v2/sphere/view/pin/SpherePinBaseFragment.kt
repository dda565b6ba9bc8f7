/*
 * Abstract PIN-entry screen that binds the pin layout, connects the form view model's LiveData to
 * observers and hands each 4-character pin to the view model after a short delay. Subclasses
 * supply the view model, the account number, the invalid-pin message and the navigation after
 * success. Biometric success runs the same navigation, and listed biometric errors clear
 * buttonEnabled and show a toast. buttonEnabled drives the keyboard: while it is true the keyboard
 * is hidden, otherwise setUserVisibleHint shows it. binding is lateinit, so showKeyboard and
 * setUserVisibleHint need bindContentView to have run first.
 */
package com.alsabex.selfcare.v2.sphere.view.pin

import android.app.KeyguardManager
import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.view.SphereArcedMVVMFragment
import androidx.core.os.ExecutorCompat
import app.databinding.PinEntryBaseBinding
import fingerprint.LegacyFingerprintManager
import formviewmodel.FormViewModel
import biometric.BiometricCallbacks
import biometric.BiometricManagerCompat
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import logging.AppLog
import rx.DisposableUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import util.hasPermission
import util.hideKeyboard
import app.util.AppUtils.Companion.showToastMessage
import androidx.core.widget.doOnTextChanged
import app.dashboard.observers.FragmentUpdateObserver
import app.observer.LiveDataObserver
import app.observer.LiveDataObserver3
import app.observer.SwitchLiveDataObserver
import app.observer.SwitchingLiveDataObserver
import app.ui.handlers.ClickHandler

/**
 * All four abstract members are reached from bindContentView or its callbacks, so subclasses must
 * be able to answer them as soon as the content view is bound.
 */
abstract class SpherePinBaseFragment : SphereArcedMVVMFragment() {
    lateinit var binding: PinEntryBaseBinding

    /**
     * Stays null when there is no activity, when canAuthenticate is false, or when the device has
     * no secure lock screen.
     */
    @JvmField var biometricPrompt: BiometricPrompt? = null

    abstract fun showInvalidPinMessage()

    abstract fun doValidPinNavigation()

    abstract fun getBaseViewModel(): FormViewModel<*>

    abstract fun getAccountNumber(): String

    override fun getContentLayoutId(): Int = R.layout.fragment_sphere_pin_base

    override fun bindContentView(child: View, savedInstanceState: Bundle?) {
        binding = PinEntryBaseBinding.bind(child)
        binding.lifecycleOwner = this

        getBaseViewModel().isLoaded.value = true
        getBaseViewModel().isNetworkAvailable.value = false

        binding.enterPinInput.setOnEditorActionListener(
            EditorActionHandler()
        )

        getBaseViewModel().loading.observe(this, LiveDataObserver3(this, 11))

        // The account number is stored as the query before any pin is typed; subclasses may
        // overwrite it later.
        getBaseViewModel().searchQuery = getAccountNumber()

        biometricPrompt = activity?.let {
            // From API 29 the platform BiometricManager is used and USE_BIOMETRIC is required;
            // below that a legacy fingerprint manager is used and USE_FINGERPRINT is required. A
            // missing permission throws a RuntimeException here, so binding fails.
            val biometricManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!it.hasPermission("android.permission.USE_BIOMETRIC")) {
                    throw RuntimeException("Please check your manifest \"uses_permission\" flags")
                }
                AppLog.tag("BiometricMgrCompat").debug("Using CurrentBiometricManager")
                val manager: BiometricManager = it.getSystemService(BiometricManager::class.java)
                BiometricManagerCompat.Current(manager)
            } else {
                if (!it.hasPermission("android.permission.USE_FINGERPRINT")) {
                    throw RuntimeException("Please check your manifest \"uses_permission\" flags")
                }
                AppLog.tag("BiometricMgrCompat").debug("Using LegacyBiometricManager")
                BiometricManagerCompat.Legacy(LegacyFingerprintManager(it))
            }
            val keyguardManager = it.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // Biometrics are only offered when the device also has a secure lock screen
            val canAuthenticate = biometricManager.canAuthenticate() && keyguardManager.isKeyguardSecure
            if (!canAuthenticate) {
                AppLog.w("Lock screen security not enabled in Settings")
            }
            // The executor wraps a Handler on the main looper, so success runs
            // doValidPinNavigation and errors run toastBiometricErrorMsg on the main thread.
            if (canAuthenticate) {
                BiometricPrompt(
                    it,
                    ExecutorCompat.create(android.os.Handler(it.mainLooper)),
                    BiometricCallbacks.AuthCallbackAdapter(
                        ::doValidPinNavigation,
                        ::toastBiometricErrorMsg
                    )
                )
            } else {
                null
            }
        }

        // The button only sets buttonEnabled to true; the observer below reacts to that by hiding
        // the keyboard.
        binding.btnTryBiometric.setOnClickListener { getBaseViewModel().buttonEnabled.value = true }
        binding.btnResetPin.setOnClickListener(ClickHandler(this, 12))

        getBaseViewModel().buttonEnabled.observe(this) {
            if (it == true) {
                // Posting to llChoices delays hiding the keyboard until the view's queued work has
                // run.
                binding.llChoices.post {
                    activity?.hideKeyboard()
                }
            }
        }

        getBaseViewModel().submitEnabled.observe(this, LiveDataObserver(this, 9))

        getBaseViewModel().minLength.observe(this, SwitchLiveDataObserver(this, 15))

        getBaseViewModel().maxLength.observe(this, SwitchingLiveDataObserver(this, 13))

        binding.enterPinInput.doOnTextChanged { text, _, _, _ ->
            val pin = text.toString()
            val model = getBaseViewModel()
            // Only an exact length of 4 submits. For example, typing "1234" schedules
            // onPinEntered("1234") 300 ms later on the main thread. A fifth character does not
            // submit, but deleting back to four characters schedules another submission. The
            // subscription is added to the model's disposables, so the view model owns it.
            if (pin.length == 4) {
                DisposableUtils.add(
                    model.disposables,
                    Observable.just(pin)
                        .delay(300L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { model.onPinEntered(it) }
                )
            }

            getBaseViewModel().errorMessage.value = pin
        }
        getBaseViewModel().errorMessage.observe(this, FragmentUpdateObserver(this, 9))
    }

    /**
     * Only the listed codes react. They set buttonEnabled to false, so the next visible hint
     * reopens the keyboard, and they toast the system message. Any other code, such as a user
     * cancel, is ignored.
     */
    private fun toastBiometricErrorMsg(errorCode: Int, errString: CharSequence) {
        if (errorCode == BiometricPrompt.ERROR_HW_UNAVAILABLE ||
            errorCode == BiometricPrompt.ERROR_TIMEOUT ||
            errorCode == BiometricPrompt.ERROR_NO_SPACE ||
            errorCode == BiometricPrompt.ERROR_LOCKOUT ||
            errorCode == BiometricPrompt.ERROR_VENDOR ||
            errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT ||
            errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS ||
            errorCode == BiometricPrompt.ERROR_HW_NOT_PRESENT
        ) {
            getBaseViewModel().buttonEnabled.value = false
            context?.showToastMessage(errString.toString())
        }
    }

    /**
     * Does nothing when the fragment has no activity; otherwise the pin field takes focus before
     * the keyboard is requested for it.
     */
    fun showKeyboard() {
        activity?.let {
            binding.enterPinInput?.requestFocus()
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // showSoftInput only opens the keyboard, so calling it while the keyboard is
            // visible leaves it open.
            imm.showSoftInput(binding.enterPinInput, InputMethodManager.SHOW_FORCED)
        }
    }

    /**
     * Each time the page becomes visible it keeps the keyboard hidden while the biometric choice
     * is active, and otherwise opens it for pin entry.
     */
    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        if (visible) {
            if (getBaseViewModel().buttonEnabled.value == true) {
                binding.llChoices.post {
                    activity?.hideKeyboard()
                }
            } else {
                showKeyboard()
            }
        }
    }

    /**
     * Returning true for Done consumes that action, so the default Done handling is skipped; every
     * other action returns false and keeps its default handling.
     */
    private class EditorActionHandler : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            return actionId == EditorInfo.IME_ACTION_DONE
        }
    }


    /** The view model's title (a string resource) changed: the screen shows it. */
    fun onStateChanged(state: Int) {
        setArcTitle(state)
    }

    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val requestCode = 0
        const val DEFAULT_INDEX = 0
    }
}
