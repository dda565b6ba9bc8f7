package app.listeners;

import android.view.View;

import com.alsabex.api.model.common.Action;

import app.dashboard6.QuiltImagePaddingDelegate;

/**
 * Click on a padded quilt image tile (kind 6): sends the tile's action to the delegate's action handler.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final QuiltImagePaddingDelegate delegate;
    public final Action action;
    public final int kind;

    public ActionClickListener(QuiltImagePaddingDelegate delegate, Action action, int kind) {
        this.delegate = delegate;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        delegate.getActionHandler().sendAction(action);
    }
}
