package cardhost;

import addons.DashboardCard;
import cards.CardContainer;

/** Hosts dashboard cards in a card container. */
public class DashboardCardHost implements DashboardCard.Host {
    public final CardContainer container;

    public DashboardCardHost(CardContainer container) {
        this.container = container;
    }
}
