/*
 * Holds the one text view of layout_delivery_reason for a generated subclass to pass in, and
 * inflate builds the binding straight from the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Views of layout_delivery_reason that its users fill.
 */
public abstract class LayoutDeliveryReasonBinding extends ViewDataBinding {
    public final TextView textView;

    protected LayoutDeliveryReasonBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    /**
     * Inflates with a null binding component. With a null root the view is not attached and gets
     * no layout params from a parent.
     */
    public static LayoutDeliveryReasonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_delivery_reason, root, attachToRoot, null);
    }
}
