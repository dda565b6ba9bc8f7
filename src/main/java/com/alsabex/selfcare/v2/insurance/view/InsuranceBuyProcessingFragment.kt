/*
 * Shows a loading screen while it creates an order through the view model it shares with the host
 * fragment. When the content view is bound, it builds a SphereOrder that carries only the view
 * model's user and passes it to the order service. The result goes through switchMapDelayError, is
 * observed on the main thread, and lands in the view model's own result and error consumers. The
 * subscription is stored in the view model's disposables, not in the fragment.
 */
package com.alsabex.selfcare.v2.insurance.view

import android.os.Bundle
import android.view.View
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.service.model.SphereOrder
import com.alsabex.selfcare.v2.sphere.view.base.BaseLoadingFragment
import app.mapper.ResultConsumer2 as NextConsumer
import rx.DisposableUtils
import app.article.ui.DispatchingCallback as SwitchMapFunction
import app.observer.LoaderLock as ErrorConsumer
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
        // Only the user field is filled. Every other constructor argument is null.
        val order = SphereOrder(null, value.user, null, null, null)
        // A new order is created each time the content view is bound.
        val orderObservable = value.orderService.createOrder(order)
        DisposableUtils.add(
            value.disposables,
            orderObservable.switchMapDelayError(SwitchMapFunction(value, 1) as io.reactivex.functions.Function<Any, io.reactivex.Observable<SphereOrder>>)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NextConsumer(value, 6), ErrorConsumer(value, 13))
        )
    }


}
