/*
 * Runnable that applies a port-in status to the fragment's UI while its activity is not finished.
 * For the first status it creates a PortInStatusFlipper and inflates the container into the
 * fragment's content area. It then shows either a PortInView for NOT_FOUND or the flipper's status
 * view, and on NOT_FOUND also shows the first port-in success or failure notification as a dialog.
 * Later statuses only update the existing controller's state. In both cases the submit menu is
 * then updated with false.
 */
package app.callbacks5;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alsabex.api.model.account.PortInState;
import com.alsabex.selfcare.data.model.PortInStatusModel;
import com.alsabex.selfcare.data.model.notification.NotificationModel2;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.fragment.PortInFragment;

import java.util.Iterator;
import java.util.List;

import app.dashboard5.ErrorDialogs;
import app.ui.portin.PortInStatusFlipper;
import app.ui.portin.PortInView;
import app.util2.DashboardUtils;
import listeners.FragmentDialogListener;

public class PortInStatusRunnable implements Runnable {
    public final PortInFragment fragment;
    public final PortInStatusModel status;

    public PortInStatusRunnable(PortInFragment portInFragment, PortInStatusModel portInStatusModel) {
        this.fragment = portInFragment;
        this.status = portInStatusModel;
    }

    @Override // java.lang.Runnable
    public void run() {
        PortInFragment portInFragment = this.fragment;
        PortInStatusModel portInStatusModel = this.status;
        String str = PortInFragment.TAG;
        if (!DashboardUtils.isActivityFinished(portInFragment.getActivity())) {
            // A non-null controller means an earlier status already built the UI, so this branch
            // only updates state.
            PortInStatusFlipper portInController = portInFragment.portInController;
            if (portInController != null) {
                PortInState state = portInStatusModel.getPortInState();
                // The state is stored even when it is null or not NOT_FOUND, so the controller
                // always holds the latest status.
                portInController.portInState = state;
                // state.status must be non-null here, because equals is called on it.
                if (state != null && state.status.equals("NOT_FOUND") && portInController.currentItem instanceof PortInView) {
                    // Only refreshes when the current item is already a PortInView.
                    PortInView portInView = (PortInView) portInController.currentItem;
                    portInView.portInState = portInController.portInState;
                    portInView.refresh();
                }
            } else {
                PortInStatusFlipper newController = new PortInStatusFlipper(portInFragment.getContext(), portInStatusModel, portInFragment.stateHost);
                portInFragment.portInController = newController;
                ViewGroup container = portInFragment.layoutHolder.contentContainer;
                // With attachToRoot true, inflate adds the container layout to contentContainer
                // and returns that root, which FlipperHolder wraps.
                newController.flipperHolder = newController.new FlipperHolder(newController.inflater.inflate(R.layout.port_in_container, container, true));
                PortInState initialState = newController.portInState;
                // With a null initial state nothing is added to the flipper here.
                if (initialState != null) {
                    if (initialState.status.equals("NOT_FOUND")) {
                        PortInView notFoundView = new PortInView(newController.context, newController.portInState, portInFragment.listener);
                        LayoutInflater inflater = newController.inflater;
                        // The created view becomes the flipper's child, and currentItem is set so
                        // that later NOT_FOUND updates can refresh this PortInView.
                        newController.flipperHolder.flipper.addView(notFoundView.createView(null, inflater, null));
                        newController.currentItem = notFoundView;
                    } else {
                        newController.showStatus();
                    }
                }
                // The notification dialog appears only when the first status builds the UI, never
                // on later updates.
                if (portInStatusModel.getPortInState() != null && portInStatusModel.getPortInState().status.equals("NOT_FOUND")) {
                    List<NotificationModel2> items = portInFragment.getRepository().getApi().getNotifications().getNotifications();
                    Iterator<NotificationModel2> iterator = items.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            NotificationModel2 next = iterator.next();
                            NotificationModel2.Type type = next.type;
                            // Only the first port-in success or failure notification is shown,
                            // since the loop breaks after it. For example, a list whose first
                            // port-in entry is a success and a later one a failure shows only the
                            // success.
                            if (type == NotificationModel2.Type.PORT_IN_FAILURE || type == NotificationModel2.Type.PORT_IN_SUCCESS) {
                                FragmentDialogListener dialogListener = new FragmentDialogListener(portInFragment, 4);
                                Dialog dialog = ErrorDialogs.createDialogWithButtons(portInFragment.getContext(), next.title, next.message, dialogListener, null, portInFragment.getContext().getString(R.string.ok), null);
                                // Not cancelable, so back or an outside tap does not close it; it
                                // closes through its OK button.
                                dialog.setCancelable(false);
                                dialog.show();
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
            // Runs for both branches once the activity check passes.
            portInFragment.updateSubmitMenu(false);
        }
    }
}
