/*
 * Shows the outcome of cancelling a pending termination. As soon as its view is built, it sends a
 * cancellation request carrying the perk and perk title from its arguments and shows a spinner.
 * When the reply arrives, it switches the layout to a result panel. Success and failure replies
 * are each recorded as a tracking event, and a success is also reported to the host through its
 * ActionCallback. showResult fills the title, message and button label for every outcome. The
 * pending request is held in a CompositeDisposable, which onStop clears and onDestroy disposes.
 */
package com.alsabex.selfcare.ui.dialog.canceltermination.pager.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment

import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dialog.canceltermination.CancelTerminationDialog
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine

import rx.DisposableUtils
import app.util2.CollectionUtils
import callbacks.ActionCallback
import androidx.transition.TransitionManager
import service.ChurnService as CancelTerminationUseCase
import request.ChurnRequest as CancellationRequest
import service.ChurnService.Result as CancellationResult
import logging.AppLog
import org.koin.android.ext.android.inject
import app.instrumentation.Instrumentation as EventTracker
import io.reactivex.disposables.CompositeDisposable

@Instrumented
class CancelTerminationSuccessFragment : Fragment(), TraceFieldInterface {

    /**
     * Koin resolves this lazily on first access, which is the request call in onCreateView.
     */
    val terminationUseCase: CancelTerminationUseCase by inject()
    private lateinit var root: ConstraintLayout
    private lateinit var successTitleText: TextView
    private lateinit var successMessageText: TextView
    private lateinit var doneButton: TextView
    private lateinit var progress: ProgressBar
    private lateinit var perk: String
    /**
     * Set in onAttach. showResult uses it only for successful replies.
     */
    lateinit var mCallback: ActionCallback
    /**
     * A snapshot of root's constraints, taken in onCreateView, so that showResult can change one
     * view's visibility and reapply the rest unchanged.
     */
    private val constraintSet = ConstraintSet()
    /**
     * Holds the subscription to the cancellation call, so the lifecycle callbacks below can cancel
     * it.
     */
    private val disposables = CompositeDisposable()
    private lateinit var perkTitle: String
    private lateinit var terminationSuccessMessage: String
    private lateinit var terminationErrorMessage: String

    // Required by TraceFieldInterface; the trace is not kept.
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a CancelTerminationDialog. Any other context throws, so the fragment
        // cannot run without a callback target.
        if (context is CancelTerminationDialog)
            mCallback = context as ActionCallback
        else
            throw RuntimeException("$context must implement IPageJumper")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("CancelTerminationSuccessFragment")
        TraceMachine.enterMethod(null, "CancelTerminationSuccessFragment#onCreate", null);
        super.onCreate(savedInstanceState)
        // The arguments must contain both strings: a missing key fails on the `!!`. If there are
        // no arguments at all, perk stays unset and onCreateView throws when it builds the
        // request.
        arguments?.let { bundle ->
            perk = bundle.getString("perk")!!
            perkTitle = bundle.getString("perkTitle")!!
        }
        TraceMachine.exitMethod();
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        TraceMachine.enterMethod(null, "CancelTerminationSuccessFragment#onCreateView", null);
        // The layout contains the progress view and the result panel together. showResult reveals
        // root_success later.
        val view = inflater.inflate(R.layout.dialog_termination_cancel, container, false)
        doneButton = view.findViewById(R.id.btn_done)
        root = view.findViewById(R.id.root)
        val errorText: TextView = view.findViewById(R.id.error)
        successTitleText = view.findViewById(R.id.title_text)
        successMessageText = view.findViewById(R.id.message_text)
        progress = view.findViewById(R.id.network_progress)
        terminationErrorMessage = getString(R.string.data_loading_error_message_title)
        terminationSuccessMessage = getString(R.string.termination_success_message_fallback).format()
        // This must run after root is found and before any reply, so the clone reflects the layout
        // as inflated.
        constraintSet.clone(root)
        // Closes the host activity. showResult changes only the button's label, not this handler.
        doneButton.setOnClickListener {
            activity?.finish()
        }
        progress.visibility = View.VISIBLE
        // The request starts here, so it runs once per view creation. It is not started again
        // after a stop that cleared it.
        DisposableUtils.add(disposables, terminationUseCase.cancelTermination(CancellationRequest(true, perk, perkTitle), { success, result ->
            progress.visibility = View.GONE
            if (success) {
                EventTracker.track(
                    "094ef7fa-5dc9-408c-95bf-e4215c70758e",
                    ViewIdentifierType.event,
                    null,
                    UserAction.eventSuccess,
                    CollectionUtils.listOf("2b65e128-8d37-42c3-9f62-d505e3e4ac73")
                )
            } else {
                EventTracker.track(
                    "12be5b49-f219-477c-89da-b5ddb37774dc",
                    ViewIdentifierType.event,
                    null,
                    UserAction.eventFailed,
                    CollectionUtils.listOf("2b65e128-8d37-42c3-9f62-d505e3e4ac73")
                )
            }
            // Picks text per outcome. For example, a success whose successTitle() is null shows
            // the fallback success string, and the message becomes empty when result or its
            // message is null.
            showResult(
                if (success) (result?.successTitle() ?: terminationSuccessMessage)
                else (result?.errorTitle() ?: terminationErrorMessage),
                if (success) result?.message().orEmpty() else result?.message().orEmpty(),
                success
            )
        }, {
            // Thrown errors never carry server text, so a fixed generic title and message are
            // shown.
            progress.visibility = View.GONE
            AppLog.tag("CancelTermination").log(Log.getStackTraceString(it))
            showResult(
                getString(R.string.bill_pdf_open_file_error_header),
                getString(R.string.dialog_error_message_unknown),
                false
            )
        }))

        TraceMachine.exitMethod();
        return view
    }

    private fun showResult(title: String, message: String, success: Boolean) {
        // Animates every layout change made below within root.
        TransitionManager.beginDelayedTransition(root, null)
        if (success)
            mCallback.onTerminationCancelled(title)
        successTitleText.text = title
        successMessageText.text = message
        doneButton.text =
            if (success)
                getString(R.string.proactive_churn_dialog_button)
            else
                getString(R.string.retry)
        constraintSet.setVisibility(R.id.root_success, View.VISIBLE)
        constraintSet.applyTo(root)
        // Clears the constraint set held on root after applying, then requestLayout re-measures so
        // the newly visible panel is laid out.
        root.setConstraintSet(null)
        root.requestLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes for good; the container cannot take new subscriptions after this.
        disposables.dispose()
    }

    override fun onStop() {
        super.onStop()
        // Cancels a request still in flight when the fragment stops, while keeping the container
        // reusable.
        disposables.clear()
    }

    companion object {
        const val ZERO: Int = 0
    }
}
