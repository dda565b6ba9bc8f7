/*
 * A loading screen that places or resumes a passport rebuy order and then polls its status. It
 * uses the RebuyViewModel owned by the parent fragment, the one the details screen also uses. If
 * no earlier order id is saved, it sends a checkout request and places the order. Otherwise it
 * builds a confirmation from the saved id. Either way, the confirmation feeds pollOrderStatus, and
 * each result goes to setPurchaseResponse.
 */
package com.alsabex.selfcare.v2.sphere.view.passport.rebuy

import android.os.Bundle
import android.view.View
import app.sphere.model.SphereCheckOutRequest
import app.sphere.model.SphereOrderConfirmation
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.service.model.SphereOrder
import com.alsabex.selfcare.v2.sphere.view.base.BaseLoadingFragment
import app.dashboard5.ObserveOnTransformer
import io.reactivex.Observable
import sphere.order.RebuyViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.DisposableUtils

class RebuyProcessingFragment : BaseLoadingFragment() {

    private val viewModel: RebuyViewModel by viewModel(owner = { ViewModelOwner.from(requireParentFragment()) })
    override val titleResId: Int = R.string.sphere_processing_title
    override val messageResId = 0

    override fun getScreenTag(): String
        = "RebuyProcessingFrag"

    override fun getInitialMessage() = this.screenTag

    override fun bindContentView(child: View, savedInstanceState: Bundle?) {
        super.bindContentView(child, savedInstanceState)
        viewModel.setLoadingState(false)
        // One checkout line with quantity 1 of a single product code.
        val checkoutRequest = listOf(
            SphereCheckOutRequest(
                productCode = "SPH001",
                quantity = 1
            )
        )
        // Every field of this order is null when it is passed to placeOrder.
        val order = SphereOrder(null, null, null, null, null)
        val pendingOrderId = viewModel.orderPreferences.getSpherePassportLastOrderId()
        // Without a pending order a new checkout is placed, otherwise the existing order is resumed
        val confirmation = if (pendingOrderId.isNullOrEmpty()) {
            viewModel.checkoutRepository.checkout(checkoutRequest)
                .compose(ObserveOnTransformer(0L))
                .flatMap { response -> viewModel.placeOrder(response, order) }
        } else {
            val orderRef = viewModel.orderPreferences.getSpherePassportLastOrderId()
            // Only the saved order reference and the value 1 are filled in, which lets a resumed
            // order go through the same polling path as a new one.
            Observable.just(SphereOrderConfirmation(null, orderRef, 1, null, null, null))
        }
        DisposableUtils.add(
            viewModel.disposables,
            confirmation.switchMapDelayError { viewModel.pollOrderStatus(it) }
                .subscribe(
                    { viewModel.setPurchaseResponse(it) },
                    { }
                )
        )
    }
}
