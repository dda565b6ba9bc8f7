package supportlist;

import com.alsabex.selfcare.ui.support.SupportCardView;

import supportcards.SupportCardItem;

/** A {@link SupportCardItem} under the name the support list builds it by. */
public class CardItem extends SupportCardItem {
    public CardItem(int titleResId, int iconResId, SupportCardView.CardActionListener listener,
                    SupportCardView.CardActionType actionType, int textColorResId, int backgroundResId,
                    boolean showNext, boolean enabled) {
        super(titleResId, iconResId, listener, actionType, textColorResId, backgroundResId, showNext, enabled);
    }
}
