/*
 * Adapts three different Rx completion callbacks onto one Action. The id fixed at construction
 * decides how run casts the Object target and which single step it performs: invoking a callback,
 * or hiding a progress or loading indicator.
 */
package app.observer;

import android.view.View;
import com.alsabex.selfcare.ui.dialog.discount.model.DiscountAddonViewModel;

import kotlin.jvm.internal.Intrinsics;

import plan.ui.PlanRenewalViewModel;

// Runs the action selected by id against the captured target.
public final class ActionRunnable implements io.reactivex.functions.Action {
    public final int id;

    public final Object target;

    public ActionRunnable(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        int id = this.id;
        // Id 0 expects a Function0 and id 1 a DiscountAddonViewModel. Every other id falls to the
        // PlanRenewalViewModel branch, so an id that does not match its target ends in
        // ClassCastException.
        if (id == 0) {
            kotlin.jvm.functions.Function0 nullaryFunction = (kotlin.jvm.functions.Function0) this.target;
            Intrinsics.checkNotNullParameter(nullaryFunction, "$callback");
            nullaryFunction.invoke();
        } else if (id != 1) {
            PlanRenewalViewModel planRenewalViewModel = (PlanRenewalViewModel) this.target;
            Intrinsics.checkNotNullParameter(planRenewalViewModel, "this$0");
            planRenewalViewModel.progressVisibility.set(View.GONE);
        } else {
            DiscountAddonViewModel discountAddonViewModel = (DiscountAddonViewModel) this.target;
            Intrinsics.checkNotNullParameter(discountAddonViewModel, "this$0");
            discountAddonViewModel.loadingVisibility.setValue(View.GONE);
        }
    }
}
