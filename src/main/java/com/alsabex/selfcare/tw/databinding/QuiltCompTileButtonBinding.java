/*
 * Gives typed access to the plain button tile's one button and to the FrameLayout root that
 * getRoot returns for adding the tile to a parent. Both are fixed at construction.
 */
package com.alsabex.selfcare.tw.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the button tile (quilt_comp_tile_button).
 */
public final class QuiltCompTileButtonBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Button button;

    public QuiltCompTileButtonBinding(FrameLayout rootView, Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
