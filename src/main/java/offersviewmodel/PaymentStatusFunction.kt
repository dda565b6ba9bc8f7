/*
 * Serves as a chaining step on payment status replies. A "pending" status, in any letter case,
 * triggers a refetch after 3 s. The function then applies itself to the new reply, so polling
 * repeats until another status arrives.
 */
package offersviewmodel

import app.shop.models.EntertainerPaymentResponse
import com.alsabex.selfcare.v2.shop.viewmodel.EntertainerViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Polls the order's payment status again every 3 s while it is "pending"; any other status is
 * passed on.
 */
class PaymentStatusFunction(
    private val viewModel: EntertainerViewModel,
    private val orderRef: String
) : Function<EntertainerPaymentResponse, ObservableSource<EntertainerPaymentResponse>> {

    override fun apply(response: EntertainerPaymentResponse): ObservableSource<EntertainerPaymentResponse> =
        if (response.status.equals("pending", ignoreCase = true)) {
            viewModel.repository.api.getPaymentStatus(orderRef)
                .delaySubscription(3, TimeUnit.SECONDS)
                .concatMap(this)
        } else {
            // Any other status ends the recursion with this reply alone.
            Observable.just(response)
        }
}
