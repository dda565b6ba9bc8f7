package app.databinding;

import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the toggle tile (quilt_comp_tile_toggle_right).
 */
public final class TileToggleBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SwitchCompat toggle;
    public final TextView subtitle;
    public final TextView title;

    /**
     * The barrier and spacer only lay out the row and are not kept.
     */
    public TileToggleBinding(ConstraintLayout rootView, Barrier barrier, Space space, SwitchCompat toggle, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.toggle = toggle;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
