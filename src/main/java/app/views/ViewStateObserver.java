package app.views;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Keeps a button usable only while the observed flag is true (kind 7: the rollover deactivate
 * button waits until a reason is chosen); otherwise it is disabled and dimmed.
 */
public final class ViewStateObserver implements Observer<Boolean> {
    public final View view;
    public final int kind;

    public ViewStateObserver(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean enabled) {
        boolean on = Boolean.TRUE.equals(enabled);
        view.setEnabled(on);
        view.setAlpha(on ? 1f : 0.5f);
    }
}
