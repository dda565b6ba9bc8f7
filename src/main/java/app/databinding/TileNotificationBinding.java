/*
 * Holds the notification tile's views: the title, the description, the help icon, the card and two
 * buttons, each built from a card, an icon and a text. A caller constructs it directly through the
 * public constructor with all eleven views.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of the notification tile with two buttons (layout_quilt_component_tile_notification).
 */
public final class TileNotificationBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final TextView description;
    public final ImageView helpIcon;
    /**
     * Each button is a MaterialCardView with its own icon and text, so a click listener goes on
     * primaryButton or secondaryButton, while the label and image are set on the matching icon and
     * text fields.
     */
    public final MaterialCardView primaryButton;
    public final ImageView primaryIcon;
    public final TextView primaryText;
    public final MaterialCardView card;
    public final MaterialCardView secondaryButton;
    public final ImageView secondaryIcon;
    public final TextView secondaryText;
    public final TextView title;

    public TileNotificationBinding(MaterialCardView rootView, TextView description, ImageView helpIcon, MaterialCardView primaryButton, ImageView primaryIcon, TextView primaryText, MaterialCardView card, MaterialCardView secondaryButton, ImageView secondaryIcon, TextView secondaryText, TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.helpIcon = helpIcon;
        this.primaryButton = primaryButton;
        this.primaryIcon = primaryIcon;
        this.primaryText = primaryText;
        this.card = card;
        this.secondaryButton = secondaryButton;
        this.secondaryIcon = secondaryIcon;
        this.secondaryText = secondaryText;
        this.title = title;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
