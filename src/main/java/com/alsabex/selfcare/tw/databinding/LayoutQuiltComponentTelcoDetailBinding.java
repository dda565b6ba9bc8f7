/*
 * Keeps the views of one telco detail tile together so callers reach them as fields instead of
 * looking each one up. The constructor stores every view it is given unchanged, and getRoot
 * returns the outer card.
 */
package com.alsabex.selfcare.tw.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of the telco detail tile (layout_quilt_component_telco_detail).
 */
public final class LayoutQuiltComponentTelcoDetailBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final MaterialCardView alert;
    public final TextView description;
    public final ImageView icon;
    public final ImageView imageTitle;
    public final TextView subtitle;
    /**
     * Held in its own field, apart from the private root field that getRoot returns.
     */
    public final MaterialCardView card;
    public final TextView title;

    public LayoutQuiltComponentTelcoDetailBinding(MaterialCardView rootView, MaterialCardView alert, TextView description, ImageView icon, ImageView imageTitle, TextView subtitle, MaterialCardView card, TextView title) {
        this.rootView = rootView;
        this.alert = alert;
        this.description = description;
        this.icon = icon;
        this.imageTitle = imageTitle;
        this.subtitle = subtitle;
        this.card = card;
        this.title = title;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
