/*
 * Runs a fixed side effect on a target as an RxJava Action, chosen by the case number given at
 * construction. Case 0 tells a repository's settings listener that settings changed, and case 1
 * hides a plan renewal progress view. Any other index throws IllegalStateException. The target
 * must be of the type the case casts to.
 */
package app.mapper;

import android.util.Log;
import android.view.View;

import plan.ui.PlanRenewalViewModel;
import app.ui.handlers.ScreenUpdateTask;
import com.alsabex.selfcare.core.repository.TelcoRepositoryV4;
import io.reactivex.functions.Action;

import java.util.concurrent.Executor;

public final class SwitchableRunnable implements Action {
    public final int caseIndex;
    public final Object target;

    public SwitchableRunnable(Object target, int i) {
        this.caseIndex = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                TelcoRepositoryV4 telcoRepositoryV4 = (TelcoRepositoryV4) this.target;
                // Takes no value from the stream; only the listener is notified.
                telcoRepositoryV4.settingsListener.notifyChanged();
                return;
            case 1:
                PlanRenewalViewModel planRenewalViewModel = (PlanRenewalViewModel) this.target;
                // The progress indicator is hidden.
                planRenewalViewModel.progressVisibility.set(View.GONE);
                return;
            default:
                throw new IllegalStateException();
        }
    }
}
