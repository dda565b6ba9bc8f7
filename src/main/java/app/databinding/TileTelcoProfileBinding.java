/*
 * Holds the profile tile's root and its five child views. The public constructor sets every field
 * once, and none changes afterwards. getRoot returns the root with its ConstraintLayout type, as
 * ViewBinding requires.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the profile tile (quilt_comp_tile_telco_profile): picture, camera badge, name, subtitle
 * and the help icon.
 */
public final class TileTelcoProfileBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final ImageView camIcon;
    public final ImageView helpIcon;
    public final ImageView profilePic;
    public final TextView name;
    public final TextView subtitle;

    /**
     * Takes views the caller has already looked up, and stores them as given without checking
     * them.
     */
    public TileTelcoProfileBinding(ConstraintLayout rootView, ImageView camIcon, ImageView helpIcon, ImageView profilePic, TextView name, TextView subtitle) {
        this.rootView = rootView;
        this.camIcon = camIcon;
        this.helpIcon = helpIcon;
        this.profilePic = profilePic;
        this.name = name;
        this.subtitle = subtitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
