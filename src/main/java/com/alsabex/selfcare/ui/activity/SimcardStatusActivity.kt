package com.alsabex.selfcare.ui.activity

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.dispatch2.ViewClickHandler
import app.ui.handlers.ClickDispatcher
import com.alsabex.selfcare.tw.R

/**
 * The SIM card check of the activation flow, opened for a result under [REQUEST_CODE]: it names
 * the operator of the SIM in the phone, or says none was found. OK returns RESULT_OK; Contact us
 * calls the hotline.
 */
class SimcardStatusActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val telephony = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val status = TextView(this)
        if (telephony != null && telephony.simState == TelephonyManager.SIM_STATE_READY) {
            status.text = telephony.simOperatorName
        } else {
            status.setText(R.string.dialog_error_message_sim_id_not_found)
        }
        val ok = Button(this)
        ok.setText(R.string.ok)
        ok.setOnClickListener(ClickDispatcher(this, 2))
        val call = Button(this)
        call.setText(R.string.faq_contact_us_header)
        call.setOnClickListener(ViewClickHandler(this, 5))
        val column = LinearLayout(this)
        column.orientation = LinearLayout.VERTICAL
        column.addView(status)
        column.addView(ok)
        column.addView(call)
        setContentView(column)
    }

    companion object {
        const val REQUEST_CODE = 7301
    }
}
