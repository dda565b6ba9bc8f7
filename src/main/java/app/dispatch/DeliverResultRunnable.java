/*
 * Holds one of two deferred actions, chosen by the constructor. Mode 0 finishes a bill-pay dialog
 * screen with a result code and an optional failure title and message. Mode 1 asks the dashboard
 * pager to select a tab. The four fields are shared by both modes, so what each one holds depends
 * on mode.
 */
package app.dispatch;

import android.content.Intent;

import com.alsabex.selfcare.ui.dialog.CurrentBillPayDialog;
import com.alsabex.selfcare.v2.quiltV2.view.DashboardPagerFragment;

import kotlin.Pair;

public final class DeliverResultRunnable implements Runnable {
    /**
     * The Pair constructor sets 0 and the fragment constructor sets 1; any value other than 0
     * takes the tab branch.
     */
    public final int mode;
    public final Object payload;
    public final int code;
    public final Object target;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Pair pair = (Pair) payload;
                CurrentBillPayDialog activity = (CurrentBillPayDialog) target;
                int code = this.code;

                int index = CurrentBillPayDialog.DEFAULT_INDEX;

                Intent resultIntent = new Intent();
                resultIntent.putExtra("T", new Throwable());
                // A null pair still sets the result and finishes the screen, just without the
                // failure title and message extras.
                if (pair != null) {
                    resultIntent.putExtra("result_failure_title", (String) pair.getFirst());
                    resultIntent.putExtra("result_failure_message", (String) pair.getSecond());
                }

                activity.setResult(code, resultIntent);
                activity.finish();
                return;
            }
            default:
                // In this mode payload is the fragment, code is the tab position and target is the
                // tab name.
                DashboardPagerFragment.selectTab((DashboardPagerFragment) payload, code, (String) target);
                return;
        }
    }

    public DeliverResultRunnable(Pair pair, CurrentBillPayDialog currentBillPayDialog, int resultCode) {
        mode = 0;
        payload = pair;
        target = currentBillPayDialog;
        code = resultCode;
    }

    public DeliverResultRunnable(DashboardPagerFragment dashboardPagerFragment, int position, String name) {
        mode = 1;
        payload = dashboardPagerFragment;
        code = position;
        target = name;
    }
}
