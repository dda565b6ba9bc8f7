package cards;

import appcontext.AppContextHolder;
import com.alsabex.selfcare.di.AppModules;
import com.alsabex.selfcare.ui.fragment.BaseFragment;

/**
 * Base of a screen that shows a pull-to-refresh list of cards (fragment_base_layout held by
 * {@link #viewHolder}); the screen reloads its cards in {@link #reload()}.
 */
public abstract class CardFragment extends BaseFragment {
    public CardViewHolder viewHolder;
    /** Whether the screen is shown to the user; a load then shows the loading state over the list. */
    public boolean userVisible = true;
    /** The cards of the list; rebuilt on every refresh. */
    public final CardWidgets widgetContainer = new CardWidgets();

    /** Loads the screen's data again. */
    public abstract void reload();

    /** Starts loading the data the cards show; results come back through the screen's listeners. */
    public void fetchData() {
    }

    /** Adds the cards of the current data; screens with cards override it. */
    public void addCards(CardContainer container) {
    }

    /** The card container of this screen, attached to the list once the list exists. */
    public class CardWidgets extends CardContainer {
        public CardWidgets() {
            super(AppContextHolder.INSTANCE.getContext());
        }

        @Override
        public void addCards() {
            CardFragment.this.addCards(this);
        }

        /** Rebuilds the cards from the current data and redraws the list. */
        public void fetchWidgets() {
            if (listView == null && viewHolder != null && viewHolder.listView != null) {
                attachToList(viewHolder.listView);
            }
            cards.clear();
            cardIds.clear();
            addCards();
            notifyList();
        }
    }
}
