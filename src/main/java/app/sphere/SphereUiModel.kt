package app.sphere

import com.alsabex.selfcare.v2.sphere.service.model.Card

/**
 * What the Sphere screens show; an [Item] is one row of the card list.
 */
sealed class SphereUiModel {

    sealed class Item : SphereUiModel() {
        /** A card row, as the card mapper builds it from the service's card. */
        data class CardListItem(val card: Card) : Item()
    }
}
