package cards;

import com.alsabex.selfcare.data.model.BaseDataModel;

import profile.BaseProfileItem;

/** One card of a {@link CardContainer}, as a screen rebinds it alone. */
public final class Card {
    public final CardContainer container;
    public final BaseProfileItem item;

    public Card(CardContainer container, BaseProfileItem item) {
        this.container = container;
        this.item = item;
    }

    /** Hands {@code data} to this card only and redraws the list. */
    public void bind(BaseDataModel data) {
        item.onDataChanged(data);
        container.notifyList();
    }
}
