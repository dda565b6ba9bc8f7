/*
 * Wraps the one icon of the right-aligned image action with its ConstraintLayout root. Both are
 * set once in the constructor, and getRoot returns the layout for placing the action.
 */
package com.alsabex.selfcare.tw.databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the right-aligned image action (quilt_component_image_action_right).
 */
public final class QuiltComponentImageActionRightBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;

    public QuiltComponentImageActionRightBinding(ConstraintLayout rootView, ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
