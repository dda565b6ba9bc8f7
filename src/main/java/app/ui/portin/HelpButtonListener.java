package app.ui.portin;

import android.view.View;

/** Click on the help button of a port-in status row: tells the row's listener (nothing without one). */
public final class HelpButtonListener implements View.OnClickListener {
    public final PortInStatusItem item;

    public HelpButtonListener(PortInStatusItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (item.listener != null) {
            item.listener.onHelp();
        }
    }
}
