/*
 * Extends the main activity with one extra screen and a bill-file handler. createFragment builds a
 * referrals fragment for screen type 1013, gives it the caller's arguments, adds it, and returns
 * it; every other type falls through to MainActivity. showFile passes the bill's data and type to
 * FileShareUtils under the fixed name bill_file.pdf.
 */
package com.alsabex.selfcare.dashboard.telco.view

import android.os.Bundle
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.main.MainActivity
import com.alsabex.selfcare.v2.referrals.ReferralsFragment as ReferralFragment

class IntlDashBoardActivity: MainActivity(), billslistener.PlusFragmentListener {
    override fun createFragment(screenType: Int, onOtherFragment: Boolean, arguments: Bundle?): BaseFragment? {
        when(screenType) {
            1013 -> {
                val msisdnPlanFragment = ReferralFragment()
                msisdnPlanFragment.arguments = arguments
                addFragment(msisdnPlanFragment, msisdnPlanFragment.getScreenTag(), 2, false)
                return msisdnPlanFragment
            }
        }
        return super.createFragment(screenType, onOtherFragment, arguments)
    }

    /** The bills screen's bill file (a PDF) opens in the viewer; the bills footer stays shown. */
    override fun showFile(file: com.alsabex.api.model.account.BillFileModel): Int? {
        app.dashboard5.FileShareUtils.openFile(this, file.fileData, file.fileType, "bill_file.pdf")
        return android.view.View.VISIBLE
    }
}
