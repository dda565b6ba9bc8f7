/*
 * Holds the banner tile's root card, its description text and a card reference, all passed in by a
 * caller through the public constructor.
 */
package app.databinding;

import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of the notification banner tile (layout_quilt_component_tile_notification_banner).
 */
public final class TileNotificationBannerBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final TextView description;
    public final MaterialCardView card;

    public TileNotificationBannerBinding(MaterialCardView rootView, TextView description, MaterialCardView card) {
        this.rootView = rootView;
        this.description = description;
        this.card = card;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
