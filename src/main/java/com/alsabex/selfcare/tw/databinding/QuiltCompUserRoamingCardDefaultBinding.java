/*
 * Holds the title, description and image of the default roaming card, together with the
 * ConstraintLayout that getRoot returns. A caller fills the card by setting the two texts and the
 * image.
 */
package com.alsabex.selfcare.tw.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the default roaming card (quilt_comp_user_roaming_card_default).
 */
public final class QuiltCompUserRoamingCardDefaultBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView description;
    public final ImageView image;
    public final TextView title;

    public QuiltCompUserRoamingCardDefaultBinding(ConstraintLayout rootView, TextView description, ImageView image, TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.image = image;
        this.title = title;
    }

    /**
     * Returns the same root object the constructor received.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
