package com.alsabex.selfcare.tw.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the titled list widget (quilt_wgt_list).
 */
public final class QuiltWgtListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView rv;
    public final TextView title;

    /**
     * The divider is only drawn and is not kept.
     */
    public QuiltWgtListBinding(ConstraintLayout rootView, View divider, RecyclerView rv, TextView title) {
        this.rootView = rootView;
        this.rv = rv;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
