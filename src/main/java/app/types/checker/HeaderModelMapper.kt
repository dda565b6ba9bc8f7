package app.types.checker

import app.listeners4.InfiniteManageModel
import subscription.SubscriptionPopups

/**
 * Builds the rows of the sweetener manage screen from the sweetener page: an activate row for each
 * subscription on offer, whose popup asks to confirm it, and a deactivate row for each one the user
 * has, whose popup turns it off.
 */
class HeaderModelMapper {

    fun map(page: SubscriptionPopups?): InfiniteManageModel {
        val model = InfiniteManageModel()
        page?.subscribe?.forEach { offer ->
            val title = offer.title.orEmpty()
            val description = offer.description.orEmpty()
            val popup = InfiniteManageModel.PopupInfo(
                offer.productId.orEmpty(), title, description, offer.priceInfo?.price.orEmpty(),
                offer.buttonText.orEmpty(), "", true
            )
            model.items.add(InfiniteManageModel.ActivateItem(title, description, true, popup))
        }
        page?.unsubscribe?.forEach { model.items.add(InfiniteManageModel.DeactivateItem(it.label, null, it)) }
        return model
    }
}
