/*
 * Holds the banner widget's root card, a recycler and two further cards, all set once by the
 * public constructor. getRoot returns the root with its MaterialCardView type, as ViewBinding
 * requires.
 */
package app.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of the notification banner widget (layout_quilt_widget_notification_banner).
 */
public final class WidgetNotificationBannerBinding implements ViewBinding {
    private final MaterialCardView rootView;
    /**
     * A card of its own, apart from the root; the constructor stores whatever the caller passes,
     * unchecked.
     */
    public final MaterialCardView nextFrame;
    public final MaterialCardView prevFrame;
    public final RecyclerView recycler;

    public WidgetNotificationBannerBinding(MaterialCardView rootView, MaterialCardView nextFrame, MaterialCardView prevFrame, RecyclerView recycler) {
        this.rootView = rootView;
        this.nextFrame = nextFrame;
        this.prevFrame = prevFrame;
        this.recycler = recycler;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
