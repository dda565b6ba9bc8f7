/*
 * Applies an emitted value to one of two fragments. For kind 0, the emitted count becomes the
 * fragment's simNumber, and the plan summary's count line, price and thereafter-price text are
 * rebuilt from it. For other kinds, a non-null Action is tracked and the captured promo is shown.
 * kind, target and captured must agree, or a cast throws ClassCastException.
 */
package app.multisim.listener;

import com.alsabex.api.model.common.Action;
import com.alsabex.commonui.views.PlanSummaryView;
import com.alsabex.selfcare.ui.fragment.BaseFragment;
import com.alsabex.selfcare.v2.multisim.view.AddMultiSimFragment;
import com.alsabex.selfcare.v2.vouchers.view.VoucherDetailFragment;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.actions.ActionTracker;

import sim.plan.PlanPage;

import io.reactivex.functions.Consumer;

/**
 * Consumer shared by two fragments. kind 0 expects AddMultiSimFragment and an Integer SIM count;
 * any other kind expects VoucherDetailFragment and an Action. The field captured holds the captured
 * value, and the accept parameter holds the emitted one.
 */
public final class ActionConsumer implements Consumer {
    public final int kind;

    public ActionConsumer(BaseFragment target, Object captured, int kind) { this.kind = kind; this.target = target; this.captured = captured; }

    public final Object target;
    /**
     * Holds a PlanPage for kind 0 and a String promo id otherwise; it never changes after
     * construction.
     */
    public final Object captured;

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                AddMultiSimFragment addMultiSimFragment =
                        (AddMultiSimFragment) target;
                // this.captured is the value captured at construction; the bare value below is the
                // emitted value.
                PlanPage planPage = (PlanPage) this.captured;
                Integer simNumberValue = (Integer) value;
                // Both captured values are null-checked, so a null planPage throws before
                // simNumber is changed.
                Intrinsics.checkNotNullParameter(addMultiSimFragment, "this$0");
                Intrinsics.checkNotNullParameter(planPage, "$it");
                // Stored first because every later step reads the count back from the field rather
                // than from the emitted value.
                addMultiSimFragment.simNumber = simNumberValue;
                PlanSummaryView planSummaryView = addMultiSimFragment.planSummary;
                if (planSummaryView != null) {
                    // For an emitted 2, the text is "2 " followed by the label pickLabel gives for
                    // 2 and the plan's new-SIM suffix.
                    String countText = addMultiSimFragment.simNumber + " "
                            + addMultiSimFragment.pickLabel(
                            addMultiSimFragment.simNumber,
                            planPage.getSummaryInfo().getNewSimSuffix());
                    Intrinsics.checkNotNullParameter(countText, "countText");
                    // Overwrites the item at index 1 of the summary adapter's list and redraws it,
                    // so the list must already hold at least two items.
                    planSummaryView.getAdapter().items.set(1, countText);
                    planSummaryView.getAdapter().notifyDataSetChanged();
                    PlanSummaryView planSummaryView2 = addMultiSimFragment.planSummary;
                    if (planSummaryView2 != null) {
                        // The price and the subtitle are both computed from the same simNumber +
                        // simCount expression, so the two texts match for one emission.
                        String formatPlanPrice = addMultiSimFragment.formatPlanPrice(
                                addMultiSimFragment.simNumber
                                        + addMultiSimFragment.simCount);
                        Intrinsics.checkNotNullParameter(formatPlanPrice, "price");
                        planSummaryView2.priceView.setText(formatPlanPrice);
                        PlanSummaryView planSummaryView3 = addMultiSimFragment.planSummary;
                        if (planSummaryView3 != null) {
                            String formatPlanSubtitle = addMultiSimFragment.formatPlanSubtitle(
                                    addMultiSimFragment.simNumber
                                            + addMultiSimFragment.simCount);
                            Intrinsics.checkNotNullParameter(formatPlanSubtitle, "thereafterPriceText");
                            planSummaryView3.thereafterPriceView.setText(formatPlanSubtitle);
                            return;
                        }
                        // planSummary is read anew before each update; any null read throws and
                        // leaves the earlier updates in place.
                        Intrinsics.throwUninitializedPropertyAccessException("planSummary");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("planSummary");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("planSummary");
                throw null;
            }
            default: {
                VoucherDetailFragment voucherDetailFragment =
                        (VoucherDetailFragment) target;
                String promoId = (String) this.captured;
                Action action = (Action) value;
                Intrinsics.checkNotNullParameter(voucherDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(promoId, "$promoId");
                // A null Action does nothing at all: no tracking and no promo.
                if (action != null) {
                    ActionTracker actionTracker = voucherDetailFragment.host;
                    // Without a host the action is not tracked, but the promo is still shown.
                    if (actionTracker != null) {
                        actionTracker.track(action, null);
                    }
                    voucherDetailFragment.getDialogController().showPromo(promoId);
                }
            }
        }
    }
}
