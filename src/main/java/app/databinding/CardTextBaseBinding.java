/*
 * Abstract binding holding a card and its text view, with a factory that inflates the
 * nested-article row layout and returns its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;

public abstract class CardTextBaseBinding extends ViewDataBinding {
    public final CardView card;
    public final TextView cardText;
    public CardTextBaseBinding(Object obj, View view, int i, CardView cardView, TextView textView) {
        super(obj, view, i);
        this.card = cardView;
        this.cardText = textView;
    }

    /**
     * Delegates to inflateInternal with no binding component; attachToRoot decides whether the
     * inflated view is added to root.
     */
    public static CardTextBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.row_nested_articles_layout, root, attachToRoot, null);
    }
}
