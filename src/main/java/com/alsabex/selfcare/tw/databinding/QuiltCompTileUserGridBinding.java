/*
 * Collects the user grid tile's views under a FrameLayout root: a title and subtitle, a round
 * image, a button, a RecyclerView for the grid and a card that intercepts touches. The constructor
 * stores each reference unchanged, and getRoot returns the frame.
 */
package com.alsabex.selfcare.tw.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alsabex.commonui.views.CircleImageView;
import com.alsabex.commonui.views.InterceptTouchMaterialCardView;

/**
 * Views of the user grid tile (quilt_comp_tile_user_grid).
 */
public final class QuiltCompTileUserGridBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Button button;
    public final CircleImageView image;
    /**
     * The binding sets no adapter, so the grid's rows come from whatever adapter the caller
     * attaches here.
     */
    public final RecyclerView recycler;
    public final InterceptTouchMaterialCardView card;
    public final TextView subTitle;
    public final TextView title;

    public QuiltCompTileUserGridBinding(FrameLayout rootView, Button button, CircleImageView image, RecyclerView recycler, InterceptTouchMaterialCardView card, TextView subTitle, TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.image = image;
        this.recycler = recycler;
        this.card = card;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
