/*
 * Holds a description text view and an image view as public final fields. They are assigned once,
 * after the root and observed-field count are handed to ViewDataBinding. FeatureDetailBinding is
 * one subclass that supplies both views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class FeatureItemBinding extends ViewDataBinding {
    public final TextView description;
    public final ImageView image;

    public static final int defaultId = 0;


    public FeatureItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView description, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.description = description;
        this.image = image;
    }
}
