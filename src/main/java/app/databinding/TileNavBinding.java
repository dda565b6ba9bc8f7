package app.databinding;

import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the navigation tile (quilt_comp_tile_nav_right); container is the clickable root.
 */
public final class TileNavBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final ImageView navArrow;
    public final TextView label;
    public final TextView subtitle;
    public final TextView title;

    /**
     * The barrier and spacer only lay out the row and are not kept.
     */
    public TileNavBinding(ConstraintLayout rootView, Barrier barrier, ImageView navArrow, Space space, TextView label, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.container = rootView;
        this.navArrow = navArrow;
        this.label = label;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
