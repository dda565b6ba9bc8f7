/*
 * Sends a churn request built from the perk and perkTitle extras as soon as the screen is created,
 * and shows a progress bar while it waits. doProactiveChurn hides the result views and subscribes
 * through ChurnService. It keeps the subscription in disposables, which onDestroy disposes.
 * showResult then shows the views again, fills in the header and perk text, and labels the done
 * button as confirm or retry. The success flag from the latest response decides two things:
 * whether done closes the screen or sends the request again, and whether back reports
 * DEFAULT_RESULT_CODE.
 */
package com.alsabex.selfcare.ui.dialog.canceltermination

import io.reactivex.rxkotlin.plusAssign
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.tw.R
import app.instrumentation.Instrumentation
import org.koin.android.ext.android.inject
import request.ChurnRequest
import io.reactivex.disposables.CompositeDisposable
import service.ChurnService

class ProactiveChurnDialog : FragmentActivity() {

    private lateinit var headerTextView: TextView
    private lateinit var perkText: TextView
    private lateinit var doneButton: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var headerContainer: ConstraintLayout
    private lateinit var perk: String
    private lateinit var perkTitle: String
    /**
     * Each response callback overwrites this flag; the generic error callback never sets it.
     */
    private var success = false

    private val churnService: ChurnService by inject()
    private val disposables = CompositeDisposable()

    override fun onBackPressed() {
        // The close and done buttons call finish directly, so only a back press returns this
        // result code.
        if (success) setResult(DEFAULT_RESULT_CODE, null)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_proactive_churn)

        val closeButton: TextView = findViewById(R.id.close)
        headerTextView = findViewById(R.id.header)
        doneButton = findViewById(R.id.btn_done)
        perkText = findViewById(R.id.perk_text)
        progressBar = findViewById(R.id.progress)
        headerContainer = findViewById(R.id.header_container)

        doneButton.setOnClickListener {
            // After a successful response the button closes the screen; otherwise it sends the
            // same request again.
            if (success) {
                finish()
            }
            else {
                doProactiveChurn()
            }
        }

        closeButton.setOnClickListener {
            finish()
        }

        val extras = intent.extras
        if (extras != null) {
            perk = extras.getString("perk")!!
            perkTitle = extras.getString("perkTitle")!!
        }

        //Submit churn request to backend
        doProactiveChurn()
    }

    private fun doProactiveChurn() {

        // Loading state: only the progress bar is visible until showResult runs.
        progressBar.visibility = View.VISIBLE
        headerContainer.visibility = View.GONE
        doneButton.visibility = View.GONE
        perkText.visibility = View.GONE

        // The second lambda shows generic error strings with success false, but leaves the success
        // field unchanged.
        disposables.plusAssign(
            churnService.requestChurn(ChurnRequest(false, perk, perkTitle), { isSuccess, result ->
                success = isSuccess
                var headerText = ""
                // This local shadows the perkText field inside the callback.
                var perkText = ""

                // Both branches call showResult; they differ only in which header field they read
                // and which tracking id they send. A null result gives an empty header and an
                // empty perk text.
                if (success) {
                    headerText = result?.successHeader ?: ""
                    perkText = result?.perkText ?: ""
                    showResult(headerText, perkText, success)

                    Instrumentation.track("87b21a14-4d2d-4903-b528-e0663c29215c", ViewIdentifierType.uuid, null, UserAction.viewLoaded, listOf("884e7cad-81c8-456c-829f-030be2e3e741"))
                }
                else {
                    headerText = result?.failureHeader ?: ""
                    perkText = result?.perkText ?: ""
                    showResult(headerText, perkText, success)

                    Instrumentation.track("17afed9a-5fc1-4da7-a33f-770d6078177a", ViewIdentifierType.uuid, null, UserAction.viewLoaded, listOf("884e7cad-81c8-456c-829f-030be2e3e741"))
                }

            }, {showResult(getString(R.string.bill_pdf_open_file_error_header), getString(R.string.dialog_error_message_unknown), false)})
        )
    }

    private fun showResult(header: String, perkText: String, success: Boolean) {
        progressBar.visibility = View.GONE
        headerContainer.visibility = View.VISIBLE
        doneButton.visibility = View.VISIBLE
        // The parameter perkText shadows the field, so the view must be reached through this.
        this.perkText.visibility = View.VISIBLE

        headerTextView.text = header
        this.perkText.text = perkText
        // On success the button reads as confirmation and closes the screen; otherwise it is
        // labelled retry and sends the request again.
        doneButton.text = if (success) getString(R.string.proactive_churn_dialog_button) else getString(R.string.retry)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops pending callbacks from updating views after the activity is
        // destroyed.
        disposables.dispose()
    }

    companion object {
        const val DEFAULT_RESULT_CODE = 1031
    }
}
