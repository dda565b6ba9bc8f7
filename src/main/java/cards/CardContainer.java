package cards;

import android.content.Context;

import com.alsabex.selfcare.data.model.BaseDataModel;

import java.util.ArrayList;
import java.util.List;

import profile.BaseProfileItem;

/**
 * The cards of one screen, kept in order of their ids and shown by the {@link CardListView} the
 * container is attached to. A subclass adds its cards in {@link #addCards()}.
 */
public abstract class CardContainer {

    /** A card id whose ordering decides the card's place in the list. */
    public interface CardId {
        int getOrdering();
    }

    public final Context context;
    public CardListView listView;
    final List<BaseProfileItem> cards = new ArrayList<>();
    final List<Integer> cardIds = new ArrayList<>();

    public CardContainer(Context context) {
        this.context = context;
    }

    /** Adds the cards the current data calls for. */
    public abstract void addCards();

    /** Attaches to {@code list} and adds the cards. */
    public void attachTo(CardListView list) {
        attachToList(list);
        addCards();
    }

    public void attachToList(CardListView list) {
        listView = list;
        list.container = this;
    }

    /**
     * Puts {@code card} under {@code id}, before the cards with higher ids. With {@code notify}
     * false the list is redrawn only on the next change or {@link #updateData}.
     */
    public void addCard(int id, BaseProfileItem card, boolean notify) {
        int position = 0;
        while (position < cardIds.size() && cardIds.get(position) <= id) {
            position++;
        }
        cardIds.add(position, id);
        cards.add(position, card);
        if (notify) {
            notifyList();
        }
    }

    public boolean hasCard(Enum<?> id) {
        return cardIds.contains(idOf(id));
    }

    /** The card under {@code id}, or null. */
    public BaseProfileItem getCard(Enum<?> id) {
        int position = cardIds.indexOf(idOf(id));
        return position < 0 ? null : cards.get(position);
    }

    public void removeCard(Enum<?> id) {
        int position = cardIds.indexOf(idOf(id));
        if (position >= 0) {
            cardIds.remove(position);
            cards.remove(position);
            notifyList();
        }
    }

    /** Takes out every card put under {@code id}, without redrawing the list. */
    public void removeCards(int id) {
        for (int i = cardIds.size() - 1; i >= 0; i--) {
            if (cardIds.get(i) == id) {
                cardIds.remove(i);
                cards.remove(i);
            }
        }
    }

    /** Hands {@code model} to every card and redraws the list. */
    public void updateData(BaseDataModel model) {
        for (BaseProfileItem card : new ArrayList<>(cards)) {
            card.onDataChanged(model);
        }
        notifyList();
    }

    public void notifyList() {
        if (listView != null && listView.getAdapter() instanceof CardAdapter) {
            ((CardAdapter) listView.getAdapter()).notifyDataSetChanged();
        }
    }

    /** A {@link CardId}'s ordering, else the enum's ordinal. */
    static int idOf(Enum<?> id) {
        return id instanceof CardId ? ((CardId) id).getOrdering() : id.ordinal();
    }

    /** The card under {@code id}, to rebind it alone; null when there is none. */
    public Card findCard(Enum<?> id) {
        BaseProfileItem item = getCard(id);
        return item == null ? null : new Card(this, item);
    }
}
