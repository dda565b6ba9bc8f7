/*
 * Pairs the secondary tile's single button with its FrameLayout root. The constructor keeps both
 * references unchanged, and getRoot returns the frame so a caller can place the tile in a parent.
 */
package com.alsabex.selfcare.tw.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the secondary button tiles (layout_quilt_component_tile_button_secondary and its destructive variant).
 */
public final class LayoutQuiltComponentTileButtonSecondaryBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Button button;

    public LayoutQuiltComponentTileButtonSecondaryBinding(FrameLayout rootView, Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
