package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.v2.sphere.widget.PaymentMethodView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alsabex.selfcare.tw.R;

/**
 * Base for bindings that expose the payment-method views as final fields. Subclasses pass views in
 * this constructor's parameter order; a misordered argument fails its cast or lands in the wrong
 * field.
 */
abstract public class PaymentMethodBinding extends ViewDataBinding {
    public final Button button;
    public final PaymentMethodView paymentMethod;
    public final Group group;
    public final ImageView icon;
    public final TextView label;
    public final TextView value;
    public final TextView note;
    public final TextView detail;

    public static final int defaultId = 0;


    public PaymentMethodBinding(Object bindingComponent, View root, int localFieldCount
            , Button button, PaymentMethodView paymentMethod, Group  group, ImageView icon,
                                   TextView label, TextView value,TextView note,TextView detail) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.paymentMethod = paymentMethod;
        this.group = group;
        this.icon = icon;
        this.label = label;
        this.value = value;
        this.note = note;
        this.detail = detail;
    }

    public static PaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sphere_topup_status, root, attachToRoot);
    }
}
