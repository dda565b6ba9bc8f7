/*
 * Makes the view VISIBLE when its animation starts; toggleExpand attaches it so a hidden view
 * appears as it grows.
 */
package app.dashboard5;

import android.animation.Animator;
import android.view.View;

import android.animation.AnimatorListenerAdapter;

public class ShowOnStartListener extends AnimatorListenerAdapter {
    public final View view;
    public ShowOnStartListener(View view) {
        this.view = view;
    }
    @Override
    public void onAnimationStart(Animator animator) {
        view.setVisibility(View.VISIBLE);
    }
}
