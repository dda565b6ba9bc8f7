/*
 * Abstract binding that keeps an icon image and its text label from the layout for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBaseBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView iconText;
    /**
     * Only the image and text arguments are stored in fields.
     */
    public IconTextBaseBinding(Object obj, View view, int i, View view2, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.iconImage = imageView;
        this.iconText = textView;
    }
}
