/*
 * Abstract binding that exposes one action button and declares a view-model setter for a subclass
 * to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final Button actionButton;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Only actionButton is kept as a field; the super call receives the root and local field
     * count.
     */
    public ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton, TextView dividerStart, ImageView dividerEnd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    /**
     * Implementations receive a ByteStateViewModel, and the annotation allows null.
     */
    public abstract void setViewModel(@Nullable
            app.viewmodel.ByteStateViewModel ViewModel);
}
