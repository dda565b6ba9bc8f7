package cards;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A card list filling the container it is made for; {@link #recyclerView} shows the cards. */
public class CardListLayout extends FrameLayout {
    public final CardListView recyclerView;

    public CardListLayout(Context context, ViewGroup parent) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView = new CardListView(context);
        recyclerView.cardsEnabled = true;
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
