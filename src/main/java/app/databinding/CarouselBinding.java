/*
 * View binding for the generic carousel list: bind looks up the single RecyclerView under a given
 * root, fails fast if it is absent, and otherwise wraps it with that root, which must be a
 * FrameLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsabex.selfcare.tw.R;

/**
 * Views of the generic carousel list widget (quilt_wgt_generic_carousel_list).
 */
public final class CarouselBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recycler;

    /**
     * Private, so instances come only from bind with a non-null list.
     */
    private CarouselBinding(FrameLayout rootView, RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException when the layout lacks the list.
     */
    public static CarouselBinding bind(View rootView) {
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
        if (recycler == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler));
        }
        // A root that is not a FrameLayout makes this cast throw ClassCastException.
        return new CarouselBinding((FrameLayout) rootView, recycler);
    }
}
