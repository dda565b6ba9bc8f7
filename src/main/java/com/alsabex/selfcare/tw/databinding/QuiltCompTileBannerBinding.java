/*
 * Holds the banner tile's image and card next to the root card. The fields are final and set only
 * in the constructor.
 */
package com.alsabex.selfcare.tw.databinding;

import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of the banner tile (quilt_comp_tile_banner); card is the clickable root.
 */
public final class QuiltCompTileBannerBinding implements ViewBinding {
    /**
     * Reached only through getRoot, while the card is exposed through its own public field.
     */
    private final MaterialCardView rootView;
    public final MaterialCardView card;
    public final ImageView image;

    public QuiltCompTileBannerBinding(MaterialCardView rootView, MaterialCardView card, ImageView image) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
