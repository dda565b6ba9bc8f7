/*
 * Shows the success screen after a redelivery, with its header hidden. A view model owned by this
 * fragment supplies the content. Its title depends on whether an amount argument was passed.
 */
package com.alsabex.selfcare.v2.sphere.view.ekyc.form

import android.os.Bundle
import android.view.View
import app.sphere.base.SphereBaseSuccessFragment
import app.sphere.base.SphereFragmentViewModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.view.pin.acct.SpherePinUnlockViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ekyc2.SphereRoamingViewModel

class SphereRedeliverySuccessFragment: SphereBaseSuccessFragment() {

    private val viewModelLazy: SphereRoamingViewModel by viewModel()

    private val sharedViewModelLazy: SpherePinUnlockViewModel by sharedViewModel()

    override fun isHeaderVisible(): Boolean = false

    /**
     * Both getters return the same SphereRoamingViewModel instance.
     */
    override fun getViewModel(): SphereFragmentViewModel = getContentViewModel()

    override fun getContentViewModel(): SphereRoamingViewModel = viewModelLazy

    override fun setupViews() {
        requireActivity().onBackPressed()
    }

    override fun getScreenTag(): String = "SphereRedeliverySuccessFragment"

    override fun getInitialMessage(): String = ""

    override fun bindContentView(child: View, savedInstanceState: Bundle?) {
        super.bindContentView(child, savedInstanceState)
        // For example, amount "12.00" fills the success label with that value, and a missing
        // argument shows the waive label instead.
        val amount = arguments?.getString("amount")
        getContentViewModel().title.set(if (amount == null)
            getString(R.string.sphere_redelivery_success_waive_label)
        else
            getString(R.string.sphere_redelivery_success_label, amount))
    }
}
