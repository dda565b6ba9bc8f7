/*
 * A single shared focus listener that ignores every focus change.
 */
package app.multisim.listener;

import android.view.View;

public final class DeliveryFocusListener implements View.OnFocusChangeListener {
    /**
     * One instance serves all views, since the listener holds no state.
     */
    public static final DeliveryFocusListener instance = new DeliveryFocusListener();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Focus changes need no handling.
    }
}
