/*
 * Plain view binding for the elevated image card: the FrameLayout root plus an image and a title,
 * all set once in the constructor.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the elevated image card (quilt_comp_elevated_card_image).
 */
public final class ElevatedImageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView image;
    public final TextView title;

    public ElevatedImageBinding(FrameLayout rootView, ImageView image, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    /**
     * Returns the stored root typed as FrameLayout, so no cast is needed.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
