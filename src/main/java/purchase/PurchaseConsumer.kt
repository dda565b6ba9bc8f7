package purchase

import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel
import io.reactivex.functions.Consumer

/** Success side of the subscription feedback request: marks the feedback for [reason] as sent (status 1). */
class PurchaseConsumer(val reason: String?, val viewModel: CirclesInfiniteViewModel) : Consumer<BuyInfiniteResponse> {
    override fun accept(response: BuyInfiniteResponse) {
        viewModel.feedbackStatus.postValue(1)
    }
}
