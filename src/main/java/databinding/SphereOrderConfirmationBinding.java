/*
 * Exposes the order summary's back button, list, payment view and buy button. It also inflates the
 * summary layout through DataBindingUtil, which returns the subclass registered for that layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.sphere.widget.PaymentMethodView;

/**
 * Views of the card order summary (fragment_sphere_order_confirmation).
 * FragmentSphereOrderConfirmationBinding fills them.
 */
public abstract class SphereOrderConfirmationBinding extends ViewDataBinding {
    public final View backButton;
    public final RecyclerView recyclerView;
    public final PaymentMethodView accountView;
    public final Button buyNowButton;

    protected SphereOrderConfirmationBinding(Object bindingComponent, View root,
            int localFieldCount, View backButton, RecyclerView recyclerView,
            PaymentMethodView accountView, Button buyNowButton) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.accountView = accountView;
        this.buyNowButton = buyNowButton;
    }

    /**
     * With attachToRoot true, the inflated view is added to root at once. With false, root only
     * supplies layout parameters and the caller adds the view later.
     */
    public static SphereOrderConfirmationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sphere_order_confirmation, root, attachToRoot);
    }
}
