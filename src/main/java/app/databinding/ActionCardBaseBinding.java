/*
 * Abstract binding for an action card layout. It holds the card, its button and two text views,
 * plus the variables a concrete subclass binds into them. The constructor stores the views once,
 * and the subclass implements the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.alsabex.api.model.common.Action;

import kotlin.Unit;
import app.function.UnaryFunction;
import components.PaymentInfo;
import components.TileHorizontalComponent;

public abstract class ActionCardBaseBinding extends ViewDataBinding {
    public final Button actionButton;
    public final CardView actionCard;
    public final TextView actionSubtitle;
    public final TextView actionTitle;
    public Boolean enabledState;
    public UnaryFunction<Action, Unit> onActionClick;
    public PaymentInfo paymentInfo;
    public TileHorizontalComponent viewState;

    public abstract void setEnabledState(Boolean enabled);

    public abstract void setOnActionClick(UnaryFunction<Action, Unit> onActionClick);

    public abstract void setPaymentInfo(PaymentInfo paymentInfo);

    public abstract void setUiState(TileHorizontalComponent uiState);

    /**
     * Arguments arrive in the order button, title, card, subtitle, which is not the field order;
     * swapping two of them would put a view in the wrong field.
     */
    public ActionCardBaseBinding(Object obj, View view, int i, Button button, TextView textView, CardView cardView, TextView textView2) {
        super(obj, view, i);
        this.actionButton = button;
        this.actionTitle = textView;
        this.actionCard = cardView;
        this.actionSubtitle = textView2;
    }
}
