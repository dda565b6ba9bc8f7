/*
 * Runs one of four jobs on a single stored target, chosen by kind. The jobs are centring the first
 * card of a horizontal list and adding page snapping, requesting contacts permission, dismissing a
 * dialog, and fetching the billing profile. The constructor takes the target first and kind
 * second, and each run call repeats the chosen job.
 */
package app.callbacks6;

import androidx.recyclerview.widget.PagerSnapHelper;

import com.alsabex.selfcare.ui.contacts.ContactSync;
import com.alsabex.selfcare.ui.fragment.BillingAddressFragment;

import logging.AppLog;
import app.ui.cards.NetflixSeeAllHeaderViewHolder;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(Object o, int k) {
        this.kind = k;
        this.target = o;
    }

    @Override
    public final void run() {
        int k = this.kind;
        switch (k) {
            case 0:
                NetflixSeeAllHeaderViewHolder netflixSeeAllHeaderViewHolder = (NetflixSeeAllHeaderViewHolder) this.target;
                // With no laid-out child there is nothing to measure, so the runnable does
                // nothing.
                if (netflixSeeAllHeaderViewHolder.childRecyclerView.getChildAt(0) != null) {
                    // Center the first child, then attach a fresh snap helper
                    int width = (netflixSeeAllHeaderViewHolder.childRecyclerView.getWidth() - netflixSeeAllHeaderViewHolder.childRecyclerView.getChildAt(0).getWidth()) / 2;
                    netflixSeeAllHeaderViewHolder.childRecyclerView.scrollBy(-width, 0);
                    // Clears any existing fling listener first, because
                    // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when one
                    // is already set.
                    netflixSeeAllHeaderViewHolder.childRecyclerView.setOnFlingListener(null);
                    new PagerSnapHelper().attachToRecyclerView(netflixSeeAllHeaderViewHolder.childRecyclerView);
                    return;
                }
                return;
            case 1:
                ContactSync contactSync = (ContactSync) this.target;
                AppLog.tag("ContactSyncUtil").log("contact sync permission granted");
                // The permission result arrives through the host's callback under request code
                // 7005, so that handler must check the same code.
                contactSync.host.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 7005);
                return;
            case 2:
                ((androidx.appcompat.app.AlertDialog) this.target).dismiss();
                return;
            default:
                BillingAddressFragment billingAddressFragment = (BillingAddressFragment)this.target;
                String tag = BillingAddressFragment.TAG;
                // Every kind other than 0, 1 or 2 runs this profile fetch on the billing fragment.
                billingAddressFragment.fetchProfileIfMissing();
        }
    }
}
