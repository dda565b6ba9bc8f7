/*
 * A dialog that cannot be cancelled, shares the host's NpsViewModel and opens only when a
 * non-blank "survey_id" argument is present. Without one, it dismisses itself once its view is
 * created. With one, it keeps the id, observes the view-state LiveData for the view's lifetime and
 * subscribes two Rx streams into a CompositeDisposable that is disposed in onDestroy. onStart
 * sizes the window to 80% of the screen width.
 */
package com.alsabex.selfcare.v2.nps.view.fragment

import io.reactivex.rxkotlin.plusAssign
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.click.BaseDialogFragment
import app.callbacks3.MultiResultCallback
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel
import databinding.DialogNpsBinding
import app.map.FragmentFactory
import app.observer.ResultConsumer2
import app.dashboard.observers.LiveDataObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.dashboard5.ViewUtils

class NpsStartDialog : BaseDialogFragment() {
    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val DEFAULT_STATE = 0
        const val UNSET_CODE = 0
        /** Class-init marker the Java observers read. */
        const val DEFAULT_FLAG = 0
    }

    enum class StartSurveyState {
        FAILED,
        CANCELLED
    }

    /**
     * sharedViewModel resolves the instance scoped to the host activity, so this dialog and the
     * survey fragment see the same state and streams.
     */
    val viewModel: NpsViewModel by sharedViewModel()
    /**
     * Disposed rather than cleared in onDestroy; after disposal, any disposable added to it is
     * disposed at once.
     */
    val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    var listener: FragmentFactory? = null
    lateinit var binding: DialogNpsBinding

    var surveyId: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves this null when the host does not implement FragmentFactory, instead
        // of throwing ClassCastException.
        listener = context as? FragmentFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNpsBinding.inflate(inflater, container, false)
        binding.onClick = this
        // With this false, neither back press nor an outside touch closes the dialog, so it closes
        // only through dismiss calls.
        isCancelable = false
        return binding.root
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.context?.let { context ->
                it.setLayout((ViewUtils.screenWidth(context) * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                it.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val surveyId = arguments?.getString("survey_id")
        // A null, empty or whitespace-only id falls through to dismiss, and no observers are
        // attached.
        if (!surveyId.isNullOrBlank()) {
            this.surveyId = surveyId
            with(viewModel) {
                // Bound to viewLifecycleOwner, so it stops with the view, while the Rx
                // subscriptions run until onDestroy.
                viewState.observe(viewLifecycleOwner, LiveDataObserver(this@NpsStartDialog, 6))
                disposables.plusAssign(
                    startPopUpShownObservable.subscribe(
                        ResultConsumer2(
                            this@NpsStartDialog,
                            15
                        )
                    )
                )
                disposables.plusAssign(
                    startSurveyStateObservable.subscribe(
                        MultiResultCallback(
                            this@NpsStartDialog,
                            16
                        )
                    )
                )
            }
           } else {
            dismiss()
        }

    }
}
