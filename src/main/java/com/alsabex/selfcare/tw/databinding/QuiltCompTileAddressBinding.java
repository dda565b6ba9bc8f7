/*
 * Bundles the address tile's text and arrow views with their ConstraintLayout root. All three are
 * stored once at construction with no checks, so a caller sets the address text and adds the tile
 * through getRoot.
 */
package com.alsabex.selfcare.tw.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the address tile (quilt_comp_tile_address).
 */
public final class QuiltCompTileAddressBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView arrow;
    public final TextView address;

    public QuiltCompTileAddressBinding(ConstraintLayout rootView, ImageView arrow, TextView address) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.address = address;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
