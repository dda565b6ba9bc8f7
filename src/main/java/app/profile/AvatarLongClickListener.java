package app.profile;

import android.view.View;

/** The profile avatar's long-click: it has no menu of its own, so the press is just consumed. */
public final class AvatarLongClickListener implements View.OnLongClickListener {
    public static final AvatarLongClickListener INSTANCE = new AvatarLongClickListener();

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
