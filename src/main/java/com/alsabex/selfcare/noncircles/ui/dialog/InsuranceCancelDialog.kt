/*
 * Shows a dialog screen titled from its state, or from a fallback string when there is no state or
 * title, with a cancel button that only finishes the screen. State comes from the static
 * pendingInstance when the instance is constructed, so a caller sets it before the screen starts.
 */
package com.alsabex.selfcare.noncircles.ui.dialog

import android.os.Bundle
import android.widget.TextView
import app.settings.SettingsHost
import basedialog.SettingsState
import com.alsabex.selfcare.tw.R

class InsuranceCancelDialog: SettingsHost() {

    companion object {
        const val requestCode = 0
    }

    /**
     * Captured once at construction, so later changes to pendingInstance don't reach this
     * instance.
     */
    private var state = CancelCallback.pendingInstance

    /** The stored callback, as the Java click handler reads it. */
    @JvmField val callbacks: CancelCallback? = state

    override val titleText: String?
        get() = state?.title ?: getString(R.string.insurance_cancel)

    override val layoutId: Int
        get() = R.layout.layout_insurance_cancel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val cancelButton = findViewById<TextView>(R.id.cancel_button)
        cancelButton.setOnClickListener {
            finish()
        }
    }

    class CancelCallback(
        val callback: (String) -> Unit): SettingsState() {
        companion object {
            var pendingInstance: CancelCallback? = null
        }
    }
}
