package app.listeners;

import android.view.View;

/**
 * Click listener a data binding hands to a view; a click goes back to the binding with the source
 * id it was created with.
 */
public final class PromoClickHandler implements View.OnClickListener {
    private final ClickCallback callback;
    private final int sourceId;

    public PromoClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(sourceId, view);
    }

    /**
     * The binding that handles the click.
     */
    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
