package app.mapper;

import android.util.Log;

import plan.ui.PlanRenewalViewModel;
import app.ui.handlers.ScreenUpdateTask;
import com.alsabex.selfcare.core.repository.TelcoRepositoryV4;
import io.reactivex.functions.Action;

import java.util.concurrent.Executor;

/**
 * caseIndex picks the work, and target must be the type that branch casts to. Any index above 1
 * takes the default branch.
 */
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
                telcoRepositoryV4.settingsListener.notifyChanged();
                return;
            case 1:
                PlanRenewalViewModel planRenewalViewModel = (PlanRenewalViewModel) this.target;
                // 8 is View.GONE, so the progress indicator is hidden.
                planRenewalViewModel.progressVisibility.set(8);
                return;
            default:
                throw new IllegalStateException();
        }
    }
}
