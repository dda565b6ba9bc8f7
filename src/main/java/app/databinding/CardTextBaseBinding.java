package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a card view and its text.
 */
public abstract class CardTextBaseBinding extends ViewDataBinding {
    public final CardView card;
    public final TextView cardText;
    public CardTextBaseBinding(Object obj, View view, int i, CardView cardView, TextView textView) {
        super(obj, view, i);
        this.card = cardView;
        this.cardText = textView;
    }
}
