package cards;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/** The data balance line over a card list: the balance's units, hidden until there is a positive balance. */
public class BalanceView extends AppCompatTextView {
    private long units;

    public BalanceView(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    /** Shows {@code units}; with {@code animate} the line fades in when it changes. */
    public void setBalance(long units, boolean animate) {
        boolean changed = this.units != units;
        this.units = units;
        setText(String.valueOf(units));
        if (animate && changed) {
            setAlpha(0f);
            animate().alpha(1f).start();
        }
    }
}
