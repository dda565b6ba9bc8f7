/*
 * Runnable that performs one deferred UI action, chosen by kind and applied to target. Kinds 0 to
 * 4 stop an owner's stoppable, invoke a function, dismiss an AlertDialog, finish a
 * CommonActionDialog, or reset the port-in API. Any other kind logs out from a dashboard fragment
 * and shows a progress dialog.
 */
package app.ui2;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.activity.BaseFragmentActivity;
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;
import com.alsabex.selfcare.ui.fragment.BaseFragmentKt;
import com.alsabex.selfcare.ui.fragment.PortInFragment;
import com.alsabex.selfcare.v2.dashboard.DashboardFragment;

import kotlin.jvm.internal.Intrinsics;

import app.dashboard5.ErrorDialogs;
import rx.DisposableUtils;
import app.api3.AccountApi;
import app.function.NullaryFunction;

public final class DelayedAction
        implements Runnable {
    /**
     * Must have the type that the branch for kind casts it to.
     */
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each listed case returns, so only kinds outside 0 to 4 reach the dashboard logout below.
        switch (this.kind) {
            case 0: {
                StoppableOwner owner = (StoppableOwner) this.target;
                Intrinsics.checkNotNullParameter((Object) owner, (String) "this$0");
                owner.stoppable.stop();
                return;
            }
            case 1: {
                NullaryFunction nullaryFunction = (NullaryFunction) this.target;
                int n2 = BaseFragmentActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter((Object) nullaryFunction, (String) "$tmp0");
                nullaryFunction.invoke();
                return;
            }
            case 2: {
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 3: {
                ((CommonActionDialog) this.target).finish();
                return;
            }
            case 4: {
                PortInFragment portInFragment = (PortInFragment) this.target;
                String string = PortInFragment.TAG19;
                portInFragment.getRepository().getApiProvider().getPortInApi().reset();
                return;
            }
        }
        DashboardFragment dashboardFragment = (DashboardFragment) this.target;
        boolean debugEnabled = DashboardFragment.sDebugEnabled;
        Intrinsics.checkNotNullParameter((Object) dashboardFragment, (String) "this$0");
        AccountApi accountApi = dashboardFragment.getRepository().getApiProvider().getAccountApi();
        // The logout subscription joins the fragment's compositeDisposable, so it is disposed with
        // the fragment's other work.
        DisposableUtils.add(dashboardFragment.compositeDisposable, accountApi.logout());
        // requireActivity throws when the fragment is detached. The progress dialog is shown only
        // when the activity is not finishing, and is kept in the fragment's field.
        if (!dashboardFragment.requireActivity().isFinishing()) {
            dashboardFragment.progressDialog = ErrorDialogs.progressDialog(dashboardFragment.getActivity(), 0, R.string.progress_sending);
            dashboardFragment.progressDialog.show();
        }
    }
}
