/*
 * Lays out the bonus screen's cards and adds a single promo-code card, handing it an initial code.
 * The enum fixes each card's slot. The container's getCard lookup feeds getPromoCard, and addCards
 * reads the card back through it right after adding.
 */
package com.alsabex.selfcare.ui.bonus

import android.content.Context
import android.text.TextUtils
import cards.CardContainer

class PromoCodeCardContainer(
    var context: Context,
    private val promoCodeListener: PromoCodeCard.PromoCodeListener,
    var promoCode: String?,
) :
    CardContainer(context) {

    /**
     * Returns null both when no card is registered under PROMO and when that id holds a card of
     * another type.
     */
    fun getPromoCard(): PromoCodeCard? {
        val card = getCard(CardIds.PROMO)

        return when(card != null)  {
            true -> {
               if(card is PromoCodeCard)
                   card
                else
                   null
            }
            false -> null
        }
    }

    /** The promo card as a property, for Kotlin callers. */
    val promoCard: PromoCodeCard?
        @JvmName("promoCardOrNull") get() = getPromoCard()

    override fun addCards() {
        // The guard keeps repeated addCards calls from adding a second promo card. A null or empty
        // promoCode leaves the card's code unset.
        if (!hasCard(CardIds.PROMO)) {
            val promoCard = PromoCodeCard(context, promoCodeListener)
            addCard(CardIds.PROMO.getOrdering(), promoCard, true)
            getPromoCard()?.apply {
                if (!TextUtils.isEmpty(promoCode)) {
                    setPromoCode(promoCode)
                }
            }
        }
    }

    enum class CardIds(private val ordering: Int) : CardContainer.CardId {
        CATEGORY_ACTIVE_REWARDS(0),
        GAME(1),
        REFERRAL(2),
        CIRCLES_FIRST(3),
        BONUS_BANNER(4),
        ACTIVE_BONUS(5),
        SCORE(6),
        PROMO(7),
        SURPRISE(8),
        FOOTER_PADDING(9);

        override fun getOrdering(): Int = ordering
    }

}
