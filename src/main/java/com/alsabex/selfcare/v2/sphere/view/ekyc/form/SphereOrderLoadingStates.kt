package com.alsabex.selfcare.v2.sphere.view.ekyc.form

import android.app.Activity
import android.content.Intent
import android.view.View

/**
 * The order result on the loading screen: a success hands the "amount" argument back to the parent
 * (request code TAG.hashCode()) and resets the order steps; a failure or retry shows the error view
 * with its try-again button.
 */
internal fun SphereOrderLoadingFragment.handleViewState(state: SphereCardOrderViewModelV2.ViewState) {
    when (state) {
        is SphereCardOrderViewModelV2.ViewState.Success -> {
            val intent = Intent().putExtra("amount", arguments?.getString("amount"))
            parentFragment?.onActivityResult(SphereOrderLoadingFragment.TAG.hashCode(), Activity.RESULT_OK, intent)
            loadingViewModel.actionStatus = SphereCardOrderViewModelV2.ActionStatus.PREHOOK
        }
        is SphereCardOrderViewModelV2.ViewState.Failure,
        is SphereCardOrderViewModelV2.ViewState.Retry -> binding.loadingError.visibility = View.VISIBLE
        else -> {}
    }
}
