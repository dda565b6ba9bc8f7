/*
 * Plain view binding for the disclaimer text tile: the root, an inner container and the title,
 * with getRoot returning the root.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the disclaimer text tile (layout_quilt_component_disclaimer_tile_text).
 */
public final class DisclaimerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout container;
    public final TextView title;

    public DisclaimerBinding(LinearLayout rootView, LinearLayout container, TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
    }

    /**
     * Returns the LinearLayout root, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
