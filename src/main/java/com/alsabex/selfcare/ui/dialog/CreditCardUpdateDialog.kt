package com.alsabex.selfcare.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.dispatch.DialogFinishListener
import app.settings.SettingsHost
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.activity.CreditCardUpdateActivity

/**
 * Popup asking to update the credit card on file, named by the [Params.current] its opener set:
 * Update opens the card update screen, Close just closes.
 */
class CreditCardUpdateDialog : SettingsHost() {

    /** Read once, when the dialog is created. */
    private val params: Params? = Params.current

    override val titleText: String?
        get() = getString(R.string.screen_update_credit_card)

    override val description: String?
        get() = params?.let { (it.cardType ?: "") + " " + getString(R.string.profile_credit_card_prefix, it.lastFour) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val column = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        val update = Button(this)
        update.setText(R.string.screen_update_credit_card)
        update.setOnClickListener {
            startActivity(Intent(this, CreditCardUpdateActivity::class.java))
            finish()
        }
        val close = Button(this)
        close.setText(R.string.close)
        close.setOnClickListener(DialogFinishListener(this))
        column.addView(update)
        column.addView(close)
    }

    /** What the opener hands over: the card's type and last four digits. */
    class Params {
        @JvmField
        var lastFour: String? = null

        @JvmField
        var cardType: String? = null

        companion object {
            @JvmField
            var current: Params? = null
        }
    }
}
