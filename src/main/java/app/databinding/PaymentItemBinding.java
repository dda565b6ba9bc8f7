/*
 * Exposes one profile payment method row: the card image, the card type and card number texts, and
 * the change card button. inflate creates the binding from layout_profile_payment_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Views of layout_profile_payment_item that its users fill.
 */
public abstract class PaymentItemBinding extends ViewDataBinding {
    public final ImageView cardImage;
    public final TextView cardType;
    public final TextView cardNumber;
    public final Button changeCard;

    protected PaymentItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView cardImage, TextView cardType, TextView cardNumber, Button changeCard) {
        super(bindingComponent, root, localFieldCount);
        this.cardImage = cardImage;
        this.cardType = cardType;
        this.cardNumber = cardNumber;
        this.changeCard = changeCard;
    }

    /**
     * Inflates through inflateInternal with a null binding component; if root is given but
     * attachToRoot is false, root only supplies layout params.
     */
    public static PaymentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_profile_payment_item, root, attachToRoot, null);
    }
}
