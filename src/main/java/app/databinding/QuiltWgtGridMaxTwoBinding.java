/*
 * View binding for the two-column grid widget that holds the root constraint layout, the card, the
 * recycler and the title text, and returns the root from getRoot.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of the two-column grid widget (quilt_wgt_grid_max_two).
 */
public final class QuiltWgtGridMaxTwoBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final MaterialCardView card;
    public final RecyclerView recycler;
    public final TextView title;

    public QuiltWgtGridMaxTwoBinding(ConstraintLayout rootView, MaterialCardView card, RecyclerView recycler, TextView title) {
        this.rootView = rootView;
        this.card = card;
        this.recycler = recycler;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
