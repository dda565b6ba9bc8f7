package rx

import io.reactivex.functions.Function
import promotion.PromotionViewModel
import promotions.Promotion

/** Hands a loaded promotion to the view model; kind 1 posts it to [PromotionViewModel.close]. */
class ViewModelCallback(private val viewModel: PromotionViewModel, private val kind: Int) : Function<Promotion, Promotion> {
    override fun apply(promotion: Promotion): Promotion {
        if (kind == 1) viewModel.close.postValue(promotion)
        return promotion
    }
}
