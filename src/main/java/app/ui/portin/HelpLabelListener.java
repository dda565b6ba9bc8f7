package app.ui.portin;

import android.view.View;

/** Click on the help label of a port-in status row: tells the row's listener (nothing without one). */
public final class HelpLabelListener implements View.OnClickListener {
    public final PortInStatusItem item;

    public HelpLabelListener(PortInStatusItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (item.listener != null) {
            item.listener.onHelp();
        }
    }
}
