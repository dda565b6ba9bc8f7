/*
 * Shared long-click listener that spins the pressed view one full turn over half a second, after a
 * quarter-second delay, and consumes the long click.
 */
package app.profile;

import android.view.View;
import android.view.ViewPropertyAnimator;

import resources.ResourceIds;

public final class RotateOnLongClick implements View.OnLongClickListener {

    public static final RotateOnLongClick INSTANCE = new RotateOnLongClick();

    @Override
    public final boolean onLongClick(View view) {
        int id = ResourceIds.id;
        ViewPropertyAnimator rotationBy = view.animate().rotationBy(360.0f);
        rotationBy.setDuration(500L);
        rotationBy.setStartDelay(250L);
        return true;
    }
}
