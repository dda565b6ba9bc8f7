/*
 * Sets the view to GONE once its animation ends; toggleExpand attaches it after collapsing the
 * height to zero.
 */
package app.dashboard5;

import android.animation.Animator;
import android.view.View;

import android.animation.AnimatorListenerAdapter;

public class HideOnEndListener extends AnimatorListenerAdapter {
    public final View view;
    public HideOnEndListener(View view) {
        this.view = view;
    }
    @Override
    public void onAnimationEnd(Animator animator) {
        view.setVisibility(View.GONE);
    }
}
