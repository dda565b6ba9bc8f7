/*
 * Shows a non-cancelable success dialog after the user opts in. It obtains OffersViewModel through
 * Koin's sharedViewModel, the same way OptInDialog does, so both fragments share the host
 * activity's instance. The layout supplies the texts. The share button is handed to
 * SwitchClickListener, and the cancel button closes the dialog.
 */
package com.alsabex.selfcare.dashboard.telco.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.alsabex.selfcare.tw.R
import com.newrelic.agent.android.instrumentation.Instrumented
import offersviewmodel.OffersViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import io.reactivex.disposables.CompositeDisposable
import app.ui.click.BaseDialogFragment

@Instrumented
class OptInSuccessDialog: BaseDialogFragment() {
    lateinit var descriptionView: TextView
    lateinit var btnShare: Button
    lateinit var btnCancel: TextView
    val disposables: CompositeDisposable = CompositeDisposable()

    val viewModel: OffersViewModel by sharedViewModel()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside touches are ignored, so the cancel button closes it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_unlimited_data_opt_in_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        descriptionView = view.findViewById(R.id.txtUnlimitedSuccessDescription)
        btnShare = view.findViewById(R.id.btnUnlimitedSuccessShareIG)
        btnCancel = view.findViewById(R.id.btnUnlimitedSuccessCancel)

        viewModel.productsLiveData.observe(this) { state ->
            when(state) {
            }
        }

        // The click is delegated to SwitchClickListener with this fragment and the index 0.
        btnShare.setOnClickListener(app.dispatch2.SwitchClickListener(this, 0))

        btnCancel.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
