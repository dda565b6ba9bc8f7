/*
 * Runs a popup activity that pays the current bill. onCreate reads the bill id, amount, texts and
 * card id from the launch intent and wires the submit button only when the id is non-empty and the
 * amount is positive. Submit disables the button, shows progress and calls BillRepository.payBill,
 * keeping the subscription in disposables, which onDestroy disposes. Each payment outcome finishes
 * with a result code: 1906 on success, or 1907 with either an error title/message pair or a mapped
 * throwable.
 */
package com.alsabex.selfcare.ui.dialog

import app.article.ui.BillRepository
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alsabex.selfcare.tw.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import java.math.BigDecimal
import kotlin.math.min
import errors.ErrorMapper
import org.koin.android.ext.android.inject
import app.sphere.model.MoneyAmount

/**
 * Activity shown as a popup dialog for paying the current bill
 */
@Instrumented
class CurrentBillPayDialog : AppCompatActivity(), TraceFieldInterface {
    val paymentService by inject<BillRepository>()
    /**
     * Keeps the payment subscription so onDestroy can cancel a request still in flight.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    lateinit var progressBar: ProgressBar
    lateinit var submitButton: TextView
    /**
     * Assigned from string resources in onCreate; used when a failed response has no title or
     * message.
     */
    lateinit var genericErrorTitle: String
    lateinit var genericErrorMessage: String

    override fun onCreate(savedInstanceState: Bundle?) {
       TraceMachine.startTracing("CurrentBillPayDialog")
       // A NoSuchFieldError from the tracing call is swallowed so that onCreate still builds the
       // screen.
       try {
            TraceMachine.enterMethod(null, "CurrentBillPayDialog#onCreate", null)
       } catch (e: NoSuchFieldError) {
       }

        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_current_bill_pay_popup)

        genericErrorMessage = getString(R.string.dialog_error_message_unknown)
        genericErrorTitle = getString(R.string.dialog_error_title)
        val closeIcon = findViewById<TextView>(R.id.close)
        submitButton = findViewById(R.id.btn_done)
        progressBar = findViewById(R.id.progress)
        val headerText = findViewById<TextView>(R.id.header)
        val subtitleText = findViewById<TextView>(R.id.subtitle_text)
        val bottomText = findViewById<TextView>(R.id.bottom_text)
        val bodyText = findViewById<TextView>(R.id.body_text)
        // These stay null when the intent has no extras, which leaves submit without a listener.
        var billId: String? = null
        var billAmount: MoneyAmount? = null
        intent.extras?.let { extras ->
            billId = extras.getString("bill_Id")
            extras.getString("bill_Id")
            billAmount = extras.getParcelable("bill_amount")
            headerText.text = extras.getString("popup_title")
            subtitleText.text = extras.getString("popup_subtitle")
            // show only the last four characters of the card id
            bodyText.text =
                getString(R.string.current_bill_pay_dialog_body).format(extras.getString("cardId")
                    ?.let { it.substring(it.length - min(4, it.length)) })
        }

        closeIcon.setOnClickListener {
            finish()
        }

        // A missing amount counts as zero. For example, 0.00 or -5 fails the check below, so
        // tapping submit does nothing.
        val amount = billAmount?.amount ?: BigDecimal.ZERO
        if (!billId.isNullOrEmpty() && amount > BigDecimal.ZERO) {
            // toPlainString keeps the value out of exponent form, e.g. 1E+2 is sent as "100".
            val amountValue = amount.toPlainString()
            submitButton.setOnClickListener {
                // Disabling stops a second payment request. The button is never re-enabled,
                // because every result path finishes the activity.
                submitButton.isEnabled = false
                progressBar.visibility = View.VISIBLE
                callApiForPayment(billId, amountValue)
            }
        }
        bottomText.setOnClickListener {
            finish()
        }
        TraceMachine.exitMethod()
    }

    private fun callApiForPayment(billId: String?, amount: String) {
        disposables.add(
            paymentService.payBill(billId, amount, { response ->
                if (response.code == 0) {
                    sendResult(null, 1906)
                } else {
                    val reason = Pair(
                        response.title ?: genericErrorTitle,
                        response.message ?: genericErrorMessage
                    )
                    sendResult(reason, 1907)
                }
            }, ::setErrorResult)
        )
    }

    fun sendResult(error: Pair<String, String>?, resultCode: Int) {
        // setResult and finish are posted to the UI thread, whichever thread the payBill callback
        // uses.
        runOnUiThread {
            setResult(resultCode, Intent().putExtra("result_error", error))
            finish()
        }
    }

    fun setErrorResult(e: Throwable) {
        // Failures also use code 1907, but put the mapped error under "result_throwable" instead
        // of "result_error". The caller tells the two cases apart by the extra key.
        setResult(1907, Intent().putExtra("result_throwable", ErrorMapper.map(e, this)))
        finish()
    }

    override fun onDestroy() {
        // Disposes only when a payment subscription was added.
        if (disposables.size() > 0) disposables.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    // New Relic instrumentation hook
    override fun _nr_setTrace(trace: Trace?) {
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /** Class-init marker read by Java dispatchers. */
        const val NO_VALUE = 0
        const val DEFAULT_INDEX = 0
    }
}
