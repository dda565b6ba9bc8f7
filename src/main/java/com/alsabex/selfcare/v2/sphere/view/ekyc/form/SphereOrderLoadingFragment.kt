/*
 * Shows a loading screen for one order, with its title and message taken from the redelivery
 * string resources. Its view model is resolved from the parent fragment, so the parent sees the
 * same orderId and view state. Binding first stores the order_id argument and starts observing the
 * view state. It then requests a refresh, and each tap on the try-again button requests another
 * one.
 */
package com.alsabex.selfcare.v2.sphere.view.ekyc.form

import android.content.Context
import android.os.Bundle
import android.view.View
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.view.base.BaseLoadingFragment
import app.map.FragmentFactory
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

class SphereOrderLoadingFragment: BaseLoadingFragment() {

    private var listener: FragmentFactory? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? FragmentFactory
    }

    // Shared with the parent fragment
    val loadingViewModel: SphereCardOrderViewModelV2 by viewModel(owner = { ViewModelOwner.from(requireParentFragment()) })

    override fun getScreenTag(): String = "SphereOrderLoadingFragment"

    override val titleResId: Int = R.string.sphere_redelivery_loader_title

    override val messageResId: Int = R.string.sphere_redelivery_loader_label

    override fun bindContentView(child: View, savedInstanceState: Bundle?) {
        super.bindContentView(child, savedInstanceState)
        // This is set before the first requestRefresh so the request can read it. It is null when
        // the argument is missing.
        loadingViewModel.orderId = arguments?.getString("order_id")
        loadingViewModel.viewStateLiveData.observe(viewLifecycleOwner) { state -> handleViewState(state) }
        // The try-again button is looked up in the base layout's root view and not through a
        // generated binding field.
        binding.root.findViewById<View>(R.id.btnTryAgain)
                .setOnClickListener { loadingViewModel.requestRefresh() }
        loadingViewModel.requestRefresh()
    }

    companion object {
        const val TAG = "SphereOrderLoadingFragment"
    }

}
