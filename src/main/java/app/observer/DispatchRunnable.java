/*
 * Wraps two Rx completion callbacks in one Action; the id chosen at construction decides whether
 * run invokes a Function0 target or hides a DiscountAddonViewModel progress indicator.
 */
package app.observer;

import android.view.View;
import com.alsabex.selfcare.ui.dialog.discount.model.DiscountAddonViewModel;

import kotlin.jvm.internal.Intrinsics;

// Runs the action selected by id against the captured target.
public final class DispatchRunnable implements io.reactivex.functions.Action {
    public final int id;

    public final Object target;

    public DispatchRunnable(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        int id = this.id;
        // Only id 0 runs the callback; any other id, not just 1, treats the target as a
        // DiscountAddonViewModel and sets progressVisibility to View.GONE.
        if (id == 0) {
            kotlin.jvm.functions.Function0 nullaryFunction = (kotlin.jvm.functions.Function0) this.target;
            Intrinsics.checkNotNullParameter(nullaryFunction, "$callback");
            nullaryFunction.invoke();
        } else {
            DiscountAddonViewModel discountAddonViewModel = (DiscountAddonViewModel) this.target;
            Intrinsics.checkNotNullParameter(discountAddonViewModel, "this$0");
            discountAddonViewModel.progressVisibility.setValue(View.GONE);
        }
    }
}
