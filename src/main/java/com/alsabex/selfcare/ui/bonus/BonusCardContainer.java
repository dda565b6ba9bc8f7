package com.alsabex.selfcare.ui.bonus;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.data.model.BonusScreenDataModel;

import analytics.ReferralEvents;
import app.map.FragmentFactory;
import bonus.BonusActionListener;
import bonus3.BonusCard;
import cards.CardContainer;
import widget.WidgetHost;

/**
 * The cards of the bonus screen: the promo-code card from the start, the active-bonus card once
 * bonus data has loaded.
 */
public class BonusCardContainer extends CardContainer {

    /** The bonus screen's card ids (the same ids as the promo-code screen's). */
    public interface CardIds {
        PromoCodeCardContainer.CardIds ACTIVE_BONUS = PromoCodeCardContainer.CardIds.ACTIVE_BONUS;
        PromoCodeCardContainer.CardIds PROMO = PromoCodeCardContainer.CardIds.PROMO;
    }

    public final PromoCodeCard.PromoCodeListener promoCodeListener;
    public final BonusActionListener bonusListener;
    public final Fragment fragment;
    public final FragmentFactory host;
    public final WidgetHost widgetHost;
    public final ReferralEvents referralEvents;
    /** The code to fill into the promo card when it is made. */
    public String promoCode;

    public BonusCardContainer(Context context, PromoCodeCard.PromoCodeListener promoCodeListener,
                              BonusActionListener bonusListener, Fragment fragment, FragmentFactory host,
                              String promoCode, WidgetHost widgetHost, ReferralEvents referralEvents) {
        super(context);
        this.promoCodeListener = promoCodeListener;
        this.bonusListener = bonusListener;
        this.fragment = fragment;
        this.host = host;
        this.promoCode = promoCode;
        this.widgetHost = widgetHost;
        this.referralEvents = referralEvents;
    }

    /** The promo-code card, or null when there is none. */
    public PromoCodeCard getPromoCodeCard() {
        Object card = getCard(CardIds.PROMO);
        return card instanceof PromoCodeCard ? (PromoCodeCard) card : null;
    }

    @Override
    public void addCards() {
        if (!hasCard(CardIds.PROMO)) {
            PromoCodeCard promoCard = new PromoCodeCard(context, promoCodeListener);
            addCard(CardIds.PROMO.getOrdering(), promoCard, true);
            if (!TextUtils.isEmpty(promoCode)) {
                promoCard.setPromoCode(promoCode);
            }
        }
    }

    /** Bonus data adds the active-bonus card the first time, then every card is handed the data. */
    @Override
    public void updateData(BaseDataModel model) {
        if (model instanceof BonusScreenDataModel && !hasCard(CardIds.ACTIVE_BONUS)) {
            addCard(CardIds.ACTIVE_BONUS.getOrdering(), new BonusCard(context, (BonusScreenDataModel) model), false);
        }
        addCards();
        super.updateData(model);
    }
}
