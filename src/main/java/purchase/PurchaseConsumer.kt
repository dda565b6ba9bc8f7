package purchase

import com.alsabex.api.model.account.PopupModel
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel
import io.reactivex.functions.Consumer

/**
 * Success side of the subscription feedback request: marks the feedback for [reason] as sent
 * (status 1) and shows the answer's popup, as the error side (ResultHandler kind 2) shows its own.
 */
class PurchaseConsumer(val reason: String?, val viewModel: CirclesInfiniteViewModel) : Consumer<BuyInfiniteResponse> {
    override fun accept(response: BuyInfiniteResponse) {
        viewModel.feedbackStatus.postValue(1)
        response.data?.popup?.let { viewModel.confirmPopup.postValue(PopupModel(it.title, it.message, it.button?.text, null)) }
    }
}
