/*
 * Wraps an inflated text tile. bind casts the given view to LinearLayout, looks up the title,
 * subtitle and text children by id, and passes all four to the private constructor. Because the
 * constructor is private, bind is the only way to get an instance.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsabex.selfcare.tw.R;

/**
 * Views of the text tile (layout_quilt_component_tile_text).
 */
public final class TileTextBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView subtitle;
    public final TextView text;

    private TileTextBinding(LinearLayout rootView, TextView title, TextView subtitle, TextView text) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws ClassCastException when rootView is not a LinearLayout. findChildViewById returns
     * null for an id that no child has, so a field can be null, and nothing here checks for that.
     */
    public static TileTextBinding bind(View rootView) {
        return new TileTextBinding((LinearLayout) rootView,
                ViewBindings.<TextView>findChildViewById(rootView, R.id.title),
                ViewBindings.<TextView>findChildViewById(rootView, R.id.subtitle),
                ViewBindings.<TextView>findChildViewById(rootView, R.id.text));
    }
}
