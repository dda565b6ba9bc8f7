package app.ui.handlers;

import android.view.View;

import com.alsabex.selfcare.noncircles.ui.fragment.NCLEventLikedFragment;

/** Tap on an event row of the liked list: opens the event's article screen, as on discover. */
public final class LikedCurationCallback implements View.OnClickListener {
    private final NCLEventLikedFragment fragment;

    public LikedCurationCallback(NCLEventLikedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DiscoverCurationCallback.openEvent(fragment.getFragmentFactory(), view);
    }
}
