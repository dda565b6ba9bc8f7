package com.alsabex.selfcare.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.settings.SettingsHost
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.widget.PasscodeInputView
import io.reactivex.disposables.CompositeDisposable

/**
 * Popup asking for the user's passcode to confirm it is them. A complete passcode is sent for
 * validation at once (PasscodeInputListener); the button below closes the popup and is locked
 * while a validation runs.
 */
class UserPasscodeValidateDialog : SettingsHost() {

    @JvmField
    val disposables = CompositeDisposable()

    lateinit var viewHolder: ViewHolder

    override val titleText: String?
        get() = getString(R.string.setting_security_passcode_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val column = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        viewHolder = ViewHolder(PasscodeInputView(this), Button(this), ProgressBar(this))
        viewHolder.passcodeInput.setPasscodeInputListener(PasscodeInputListener(this))
        viewHolder.progressView.visibility = View.GONE
        viewHolder.submitButton.setText(R.string.cancel)
        viewHolder.submitButton.setOnClickListener { finish() }
        column.addView(viewHolder.passcodeInput)
        column.addView(viewHolder.progressView)
        column.addView(viewHolder.submitButton)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /** The passcode entry, the button and the progress shown while validating. */
    inner class ViewHolder(
        @JvmField val passcodeInput: PasscodeInputView,
        @JvmField val submitButton: Button,
        @JvmField val progressView: View,
    ) {
        @JvmField
        val owner: Activity = this@UserPasscodeValidateDialog
    }
}
