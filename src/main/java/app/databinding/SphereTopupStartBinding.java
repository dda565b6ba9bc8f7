/*
 * Holds the five views of the card top-up screen: the title, the payment label, the payment method
 * view and the top-up and later buttons. The concrete subclass passes them to the constructor,
 * which forwards root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.v2.sphere.widget.PaymentMethodView;

/**
 * Views of the card top-up screen (fragment_sphere_topup). FragmentSphereTopupBinding fills them.
 */
public abstract class SphereTopupStartBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView tVPaymentLabel;
    public final PaymentMethodView cPaymentCard;
    public final Button btnTopup;
    public final Button btnLater;

    /**
     * Views are stored in parameter order, so swapping the two Button arguments would still
     * compile but exchange the top-up and later buttons.
     */
    protected SphereTopupStartBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, TextView tVPaymentLabel, PaymentMethodView cPaymentCard,
            Button btnTopup, Button btnLater) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.tVPaymentLabel = tVPaymentLabel;
        this.cPaymentCard = cPaymentCard;
        this.btnTopup = btnTopup;
        this.btnLater = btnLater;
    }
}
