/*
 * Wraps an image tile's root frame and its image view; bind builds it from a view already inflated
 * from either tile layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsabex.selfcare.tw.R;

/**
 * Views of the image tiles (layout_quilt_component_tile_image, layout_quilt_component_tile_image_padding).
 */
public final class TileImageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout container;
    public final ImageView image;

    private TileImageBinding(FrameLayout rootView, FrameLayout container, ImageView image) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast to FrameLayout and serves as both rootView and container; findChildViewById
     * returns null when no child has the image id, so image may be null.
     */
    public static TileImageBinding bind(View rootView) {
        return new TileImageBinding((FrameLayout) rootView,
                (FrameLayout) rootView,
                ViewBindings.<ImageView>findChildViewById(rootView, R.id.image));
    }
}
