/*
 * Plain view binding for the elevated text card, holding its FrameLayout root together with the
 * subtitle and title views.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the elevated text card (quilt_component_tile_elevated_card_text).
 */
public final class ElevatedCardTextBinding implements ViewBinding {
    /**
     * Private, and exposed only through getRoot.
     */
    private final FrameLayout rootView;
    public final TextView subtitle;
    public final TextView title;

    public ElevatedCardTextBinding(FrameLayout rootView, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * This covariant override gives callers the FrameLayout root directly.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
