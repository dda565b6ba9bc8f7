/*
 * Holds the centred text tile's root, its container and two text views, all set once by the public
 * constructor; getRoot returns the root typed as LinearLayout.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the centred text tile (quilt_component_tile_text_center); container is the clickable
 * root.
 */
public final class TileTextCenterBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Kept apart from rootView; the constructor does not check whether the two are the same view.
     */
    public final LinearLayout container;
    public final TextView subtitle;
    public final TextView title;

    public TileTextCenterBinding(LinearLayout rootView, LinearLayout container, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
