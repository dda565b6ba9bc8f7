/*
 * Holds public, mutable settings for paged transitions, each field preset to a default that
 * callers may overwrite after construction.
 */
package app.onboarding2;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.alsabex.selfcare.noncircles.ui.onboarding.custom.Direction;
import com.alsabex.selfcare.noncircles.ui.onboarding.custom.StackFrom;

import java.util.List;

import app.animation.PrimaryTransition;
import app.animation.SecondaryTransition;

/**
 * The field initializers build new transition and interpolator objects for each instance, so two
 * configs never share them.
 */
public class PageTransitionConfig {

    /**
     * By default pages do not stack.
     */
    public StackFrom stackFrom = StackFrom.None;
    /**
     * Starts out referencing Direction.HORIZONTAL itself, not a copy of it.
     */
    public List<Direction> directions = Direction.HORIZONTAL;

    /**
     * Both this flag and cyclic default to true.
     */
    public boolean autoAdvance = true;

    public boolean cyclic = true;

    /**
     * Defines the primary transition behaviour
     */
    public PrimaryTransition primaryTransition =
            new PrimaryTransition(
                    Direction.Right,
                    200,
                    new AccelerateInterpolator(),
                    null);

    /**
     * Defines the secondary transition behaviour
     */
    public SecondaryTransition secondaryTransition =
            new SecondaryTransition(
                    Direction.Bottom,
                    200,
                    new DecelerateInterpolator(),
                    null);
}
