/*
 * Holds the views of a progress tile: the tile root, a progress bar, an inner layout, a side image
 * and a subtitle. Callers find the views themselves and pass them to the constructor, and getRoot
 * returns the outer layout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a progress tile (item_progress_view).
 */
public final class ProgressItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ProgressBar progressBar;
    public final ConstraintLayout layout;
    public final ImageView sideImage;
    public final TextView subTitle;

    public ProgressItemBinding(ConstraintLayout rootView, ProgressBar progressBar, ConstraintLayout layout, ImageView sideImage, TextView subTitle) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.layout = layout;
        this.sideImage = sideImage;
        this.subTitle = subTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
