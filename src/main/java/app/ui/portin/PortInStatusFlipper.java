/*
 * Shows the status of a port-in request in a ViewFlipper and passes the row's help and cancel taps
 * on to the hosting fragment. showStatus builds a PortInStatusItem for the current portInState,
 * appends its view to the flipper and flips forward once there is more than one page.
 * flipperHolder must be set before showStatus is called. Both taps go through one confirm
 * listener, which shows the fragment's loading state and opens a support article. SignatureTile
 * reaches the host through that listener's outer reference, and the host must be a
 * PortInFragment.HostBridge.
 */
package app.ui.portin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewFlipper;

import com.alsabex.api.model.account.PortInState;
import com.alsabex.selfcare.data.model.PortInStatusModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.fragment.PortInFragment;

import app.data.db.DashboardTaskRunnable;
import profile.BaseProfileItem;
import app.support.ZendeskNotifier;
import app.ui.handlers.ViewUpdateTask;

public class PortInStatusFlipper {
    public LayoutInflater inflater;
    public Context context;
    public PortInState portInState;
    public PortInStatusHost host;

    /**
     * Not set by the constructor; the caller must assign it before showStatus or refresh runs.
     */
    public FlipperHolder flipperHolder;
    public BaseProfileItem adapter;
    /** The page the flipper shows now: the status row, or the port-in form while it is filled in. */
    public Object currentItem;

    public PortInView.ConfirmListener confirmListener = new ConfirmListenerImpl();

    public PortInStatusItem.PortInListener portInListener = new PortInStatusItem.PortInListener() {
        // Both open the port-in help article through the confirm listener; cancel picks the
        // cancel-request article.
        @Override
        public void onCancelRequest() {
            confirmListener.onConfirm(true);
        }

        @Override
        public void onHelp() {
            confirmListener.onConfirm(false);
        }
    };

    public PortInStatusFlipper(Context context, PortInStatusModel portInStatusModel, PortInStatusHost host) {
        this.context = context;
        this.portInState = portInStatusModel.getPortInState();
        this.host = host;
        this.inflater = LayoutInflater.from(context);
    }

    public void showStatus() {
        PortInStatusItem item = new PortInStatusItem(context, portInState, portInListener);
        // getView with a null view always inflates a fresh row, so each call adds one more child
        // to the flipper.
        flipperHolder.flipper.addView(item.getView(null, inflater, null));
        currentItem = item;
        // With a single child it is already on screen; after that, showNext moves one page
        // forward, which lands on the new row when the previous last page was showing.
        if (flipperHolder.flipper.getChildCount() > 1) {
            flipperHolder.flipper.showNext();
        }
    }

    /** Shows the status row again for the current (changed) portInState, without a reload. */
    public void refresh() {
        // Each refresh appends another row; earlier rows stay in the flipper as pages.
        showStatus();
    }

    public interface PortInStatusHost {
    }

    public class ConfirmListenerImpl implements PortInView.ConfirmListener {
        // Enclosing flipper, used by SignatureTile to reach the host.
        public final PortInStatusFlipper outer = PortInStatusFlipper.this;

        @Override
        public void onConfirm(boolean cancelRequest) {
            PortInStatusHost host1 = host;
            // With no host attached a tap does nothing.
            if (host1 != null) {
                // The cast throws ClassCastException if the host is any PortInStatusHost other
                // than PortInFragment.HostBridge.
                PortInFragment fragment = ((PortInFragment.HostBridge) host1).fragment;
                fragment.layoutHolder.showLoading();
                // useAlternateArticle overrides the cancelRequest flag, so while it is set both
                // taps open the same article.
                ZendeskNotifier.instance.openArticle(fragment.requireContext(),
                        fragment.supportSettings.getValue().useAlternateArticle() ? 900005515886L : cancelRequest ? 115000103134L : 221695407L,
                        new ViewUpdateTask(fragment, 2), new DashboardTaskRunnable(fragment, 3));
            }
        }
    }

    public class FlipperHolder {
        public final ViewFlipper flipper;

        public FlipperHolder(View view) {
            this.flipper = view.findViewById(R.id.view_flipper);
        }
    }
}
