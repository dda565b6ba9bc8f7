package com.alsabex.selfcare.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.dispatch.DobConfirmListener
import app.settings.SettingsHost
import com.alsabex.selfcare.tw.R
import io.reactivex.disposables.CompositeDisposable

/**
 * Popup asking for the user's date of birth to confirm it is them. Confirm sends the picked date
 * for validation (DobConfirmListener) and locks the popup while it runs.
 */
class UserDOBValidateDialog : SettingsHost() {

    @JvmField
    val disposables = CompositeDisposable()

    lateinit var binding: Binding

    lateinit var viewHolder: ViewHolder

    override val titleText: String?
        get() = getString(R.string.security_option_dob_hint_title)

    override val description: String?
        get() = getString(R.string.security_option_dob_hint_message)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val column = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        val close = Button(this)
        close.setText(R.string.close)
        close.setOnClickListener { finish() }
        binding = Binding(close)
        viewHolder = ViewHolder(DatePicker(this), FrameLayout(this), TextView(this), ProgressBar(this))
        viewHolder.confirmText.setText(R.string.confirm)
        viewHolder.progressView.visibility = View.GONE
        viewHolder.confirmButton.addView(viewHolder.confirmText)
        viewHolder.confirmButton.addView(viewHolder.progressView)
        viewHolder.confirmButton.setOnClickListener(DobConfirmListener(this))
        column.addView(viewHolder.datePicker)
        column.addView(viewHolder.confirmButton)
        column.addView(close)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /** The popup's frame: its close button. */
    class Binding(@JvmField val closeButton: View)

    /** The form: the date picker and the confirm button, whose text gives way to progress. */
    inner class ViewHolder(
        @JvmField val datePicker: DatePicker,
        @JvmField val confirmButton: FrameLayout,
        @JvmField val confirmText: TextView,
        @JvmField val progressView: View,
    ) {
        @JvmField
        val outer: UserDOBValidateDialog = this@UserDOBValidateDialog

        @JvmField
        val owner: Activity = this@UserDOBValidateDialog
    }
}
