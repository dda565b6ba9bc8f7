/*
 * Exposes an icon image view as a public final field, set once in the constructor after the root
 * and observed-field count are passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding{

    public final ImageView iconView;


    public ImageListBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconView, CardView cardView, TextView titleView, RecyclerView listItems,
                               ImageView extraImage) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
    }
}
