/*
 * Shows the insurance declaration and gates the continue button behind its checkbox: ticking it
 * enables the button and unticking disables it. The summary data is read from the arguments in
 * onViewCreated and kept in summaryData. The continue click is handed to ActionClickListener with
 * this fragment and code 3.
 */
package com.alsabex.selfcare.noncircles.ui.insurance

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import app.insurance.model.InsuranceSummaryData
import app.map.FragmentFactory
import app.ui.click.ActionClickListener
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment

/**
 * Screen #2046: the insurance declaration. Once it is accepted, the continue button opens the
 * summary (#2047) with the same "summary_data" (ActionClickListener 3).
 */
class InsuranceDeclarationScreen : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?) = InsuranceDeclarationScreen().apply { arguments = bundle }

        const val DEFAULT_CODE = 0
    }

    @JvmField var fragmentFactory: FragmentFactory? = null
    @JvmField var summaryData: InsuranceSummaryData? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host activity does not implement FragmentFactory.
        fragmentFactory = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_insurance_declaration, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the arguments, or their summary_data entry, are missing.
        summaryData = arguments?.getParcelable("summary_data")
        val next = view.findViewById<Button>(R.id.insurance_declaration_next)
        view.findViewById<CheckBox>(R.id.insurance_declaration_check)
            .setOnCheckedChangeListener { _, checked -> next.isEnabled = checked }
        next.setOnClickListener(ActionClickListener(this, 3))
    }

    override fun getScreenTag(): String = "InsuranceDeclarationScreen"

    override fun getInitialMessage(): String = ""
}
