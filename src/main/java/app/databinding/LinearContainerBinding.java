/*
 * Abstract binding that keeps a LinearLayout container and a title TextView as public fields for a
 * subclass to supply.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Both views are assigned after ViewDataBinding is set up with the root and local field count.
     */
    public LinearContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout containerLayout, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.titleView = titleView;
    }
}
