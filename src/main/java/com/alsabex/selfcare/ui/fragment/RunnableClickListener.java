/*
 * Click listener that posts its Runnable to the clicked view's message queue; the profile screen
 * uses it to retry.
 */
package com.alsabex.selfcare.ui.fragment;

import android.view.View;

public class RunnableClickListener implements View.OnClickListener {
    public final Runnable action;

    public RunnableClickListener(ProfileEditFragment.ProfileEditViews views, Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action != null) v.post(action);
    }
}
