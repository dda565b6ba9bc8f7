/*
 * Holds the network-state row's progress frame, loader image and message text, and inflates
 * item_sphere_network_state into this binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Views of item_sphere_network_state that its users fill.
 */
public abstract class ItemSphereNetworkStateBinding extends ViewDataBinding {
    public final FrameLayout progress;
    public final ImageView loader;
    public final TextView message;

    protected ItemSphereNetworkStateBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout progress, ImageView loader, TextView message) {
        super(bindingComponent, root, localFieldCount);
        this.progress = progress;
        this.loader = loader;
        this.message = message;
    }

    /**
     * inflateInternal is ViewDataBinding's protected helper, and null means no binding component.
     * attachToRoot chooses whether the row is added to root now or only sized by it.
     */
    public static ItemSphereNetworkStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.item_sphere_network_state, root, attachToRoot, null);
    }
}
