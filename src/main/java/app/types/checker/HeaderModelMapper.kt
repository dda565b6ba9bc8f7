package app.types.checker

import app.listeners4.InfiniteManageModel
import subscription.SubscriptionPopups

/**
 * Builds the rows of the sweetener manage screen from the add-ons popup content: one activate row
 * for each subscription on offer, whose popup asks to confirm it.
 */
class HeaderModelMapper {

    fun map(content: SubscriptionPopups?): InfiniteManageModel {
        val model = InfiniteManageModel()
        content?.subscribe?.forEach { offer ->
            val title = offer.title.orEmpty()
            val description = offer.description.orEmpty()
            val popup = InfiniteManageModel.PopupInfo(
                offer.productId.orEmpty(), title, description, offer.priceInfo?.price.orEmpty(),
                offer.buttonText.orEmpty(), "", true
            )
            model.items.add(InfiniteManageModel.ActivateItem(title, description, true, popup))
        }
        return model
    }
}
