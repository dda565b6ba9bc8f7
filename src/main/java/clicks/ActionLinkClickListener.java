package clicks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alsabex.api.model.common.Action;

import sphere.actions.ActionHandler2;

/**
 * A text link that runs its action through the hosting activity's action handler (kind 5: the
 * insurance home's learn-more link). A null action or a host without a handler does nothing.
 */
public final class ActionLinkClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final Action action;
    public final int kind;

    public ActionLinkClickListener(Fragment fragment, Action action, int kind) {
        this.fragment = fragment;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (action != null && activity instanceof ActionHandler2) {
            app.analytics.actions.ActionTracker tracker = ((ActionHandler2) activity).handleAction(action, null);
            if (tracker != null) tracker.track(action, null);
        }
    }
}
