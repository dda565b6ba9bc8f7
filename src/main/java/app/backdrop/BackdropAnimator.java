package app.backdrop;

import android.animation.Animator;

/** A screen backdrop's reveal animation; a posted task starts it once the backdrop is laid out. */
public class BackdropAnimator {
    public final Animator animator;

    public BackdropAnimator(Animator animator) {
        this.animator = animator;
    }
}
