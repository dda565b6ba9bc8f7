/*
 * Binds the promo code card in layout_plan_promo. Of the views the concrete binding passes in, it
 * keeps only the code input and an apply image view, plus a slot for the plan renewal view model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import plan.ui.PlanRenewalViewModel;

/**
 * The promo code card (layout_plan_promo); PromoCodeBinding passes its views in this constructor order.
 */
public abstract class PromoCodeBindingBase extends ViewDataBinding {
    public final EditText promoCodeInput;
    public final ImageView applyButton;
    /**
     * Starts as null; nothing in this class assigns it.
     */
    protected PlanRenewalViewModel mViewModel;

    /**
     * applyButton comes from the ImageView parameter of the same name, not from the applyBtn
     * Button.
     */
    protected PromoCodeBindingBase(Object bindingComponent, View root, int localFieldCount, TextView appliedPromoInfo, Button applyBtn, TextView promoInfo, CardView promoInfoContainer, EditText promoCodeInput, ImageView promoView, ImageView applyButton, TextView subTitle, TextView title, View view) {
        super(bindingComponent, root, localFieldCount);
        this.promoCodeInput = promoCodeInput;
        this.applyButton = applyButton;
    }
}
