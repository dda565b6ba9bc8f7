package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the expandable two-column grid widget (quilt_wgt_grid_max_two_expandable): the peek
 * and full grids and the strip that toggles between them.
 */
public final class GridMaxTwoExpandableBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView fullRecycler;
    public final RecyclerView peekRecycler;
    public final RecyclerView sectionExpander;
    public final TextView title;

    /**
     * The barrier only lays out the grids, and the root comes twice (root and container).
     */
    public GridMaxTwoExpandableBinding(ConstraintLayout rootView, Barrier barrier, RecyclerView fullRecycler, RecyclerView peekRecycler, ConstraintLayout container, RecyclerView sectionExpander, TextView title) {
        this.rootView = rootView;
        this.fullRecycler = fullRecycler;
        this.peekRecycler = peekRecycler;
        this.sectionExpander = sectionExpander;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
