package com.alsabex.selfcare.v2.sphere.view.ekyc.form

/**
 * The order result on the loading screen, as the app's own observer of it handles it
 * (`FragmentDataObserver`'s default case): a success hands the "amount" argument back to the
 * parent and resets the order steps; a failure shows the error view and the loader's error.
 */
internal fun SphereOrderLoadingFragment.handleViewState(state: SphereCardOrderViewModelV2.ViewState) =
    app.dispatch2.FragmentDataObserver(this, 7).onChanged(state)
