package com.alsabex.selfcare.v2.insurance.view

import android.os.Bundle
import android.view.View
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.service.model.SphereOrder
import com.alsabex.selfcare.v2.sphere.view.base.BaseLoadingFragment
import consumers.NextConsumer
import rx.DisposableUtils
import functions.SwitchMapFunction
import handlers.ErrorConsumer
import app.sphere.order.SphereOrderViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.reactivex.android.schedulers.AndroidSchedulers

class InsuranceBuyProcessingFragment : BaseLoadingFragment() {

    override fun getInitialMessage() = "InsuranceBuyProcessingFragment"

    // The view model is shared with the hosting InsuranceBuyFragment.
    private val viewModel by viewModel<SphereOrderViewModel>(owner = { ViewModelOwner.from(requireParentFragment()) })

    override val titleResId = R.string.sphere_processing_title

    override fun getScreenTag(): String
        = "InsuranceBuyProcessingFragment"

    override val messageResId: Int get() {
        return 0
    }

    override fun bindContentView(rootView: View, savedInstanceState: Bundle?) {
        super.bindContentView(rootView, savedInstanceState)

        val value = viewModel
        // Only orderItem from the shared view model goes into the order. The other fields are left
        // null.
        val order = SphereOrder(null, value.orderItem, null, null, null)
        val orderObservable = value.orderRepository.createOrder(order)
        // The subscription is held in the view model's disposables, so it outlives this fragment's
        // view. Each call to onChildViewCreated starts another createOrder request.
        DisposableUtils.add(
            value.disposables,
            orderObservable.switchMapDelayError(SwitchMapFunction(value, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NextConsumer(value, 6), ErrorConsumer(value, 13))
        )
    }


}
