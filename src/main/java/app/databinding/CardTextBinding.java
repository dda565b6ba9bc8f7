/*
 * Keeps a card and its title and subtitle text views as public final fields for subclasses to
 * fill. Each is assigned exactly once in the constructor, after ViewDataBinding has taken the
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

abstract public class CardTextBinding extends ViewDataBinding {
    public final TextView subtitleText;
    public final CardView card;
    public final TextView titleText;

    public static final int defaultId = 0;


    public CardTextBinding(Object bindingComponent, View root, int localFieldCount
            , CardView card, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
