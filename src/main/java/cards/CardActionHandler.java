package cards;

import com.alsabex.selfcare.ui.dashboard.base.data.CardAction;

/**
 * Receives the action of a tapped dashboard card.
 */
public interface CardActionHandler {
    void handleCardAction(CardAction action);
}
