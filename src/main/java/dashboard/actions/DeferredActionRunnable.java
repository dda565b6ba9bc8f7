/*
 * Runnable that carries two untyped values whose meaning depends on the type; type 0 records the
 * given poll id in the activity's account preferences.
 */
package dashboard.actions;

import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;

public final class DeferredActionRunnable implements Runnable {
    public final int type;
    /**
     * For type 0, first must be the legacy dashboard activity and second the poll id string; any
     * other type makes run throw IllegalStateException.
     */
    public final Object first;
    public final Object second;

    public DeferredActionRunnable(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                LegacyDashboardActivity legacyDashboardActivity = (LegacyDashboardActivity) this.first;
                String pollId = (String) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(legacyDashboardActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pollId, "$pollId");
                timber.log.Timber.d("Bonus tab clicked!", new Object[0]);
                // Stored under the key last_poll_id, replacing any id saved there before.
                legacyDashboardActivity.getAccountPreferences().putString("last_poll_id", pollId, false);
                return;
            default:
                throw new IllegalStateException();
        }
    }
}
