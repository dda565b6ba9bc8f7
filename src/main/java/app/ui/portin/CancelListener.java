package app.ui.portin;

import android.view.View;

/** Click on the cancel-request button of a port-in status row: tells the row's listener (nothing without one). */
public final class CancelListener implements View.OnClickListener {
    public final PortInStatusItem item;

    public CancelListener(PortInStatusItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (item.listener != null) {
            item.listener.onCancelRequest();
        }
    }
}
