/*
 * A single Runnable class that serves several callers. It chooses its work from the action code
 * given at construction and casts target to the type that code expects, so a target that does not
 * match its action throws ClassCastException when run.
 */
package app.splash;

import android.view.View;
import app.function.NullaryFunction;

import app.tooltip2.SwitchMenuItem;

import cards.CardContainer;

import com.alsabex.selfcare.ui.fragment.BillingAddressFragment;
import com.alsabex.selfcare.ui.fragment.BonusFragment;
import com.alsabex.selfcare.ui.fragment.SupportSearchFragment;
import com.alsabex.selfcare.v2.main.onboarding.view.OnboardingGuidesDialog;


public final class MultiActionRunnable implements Runnable {

    public final int action;

    public MultiActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    public final Object target;

    @Override
    public final void run() {
        Object target = this.target;
        // Codes: 0 invokes a NullaryFunction; 1 switches a SwitchMenuItem's state off; 3 scrolls
        // the bonus card list to its last item; 4 submits the billing address built from the
        // fragment's binding with a TRUE flag; 5 hides the support search progress view. Every
        // other code, 2 included, dismisses an OnboardingGuidesDialog.
        switch (action) {
            case 0:
                ((NullaryFunction) target).invoke();
                return;
            case 1:
                SwitchMenuItem switchMenuItem = (SwitchMenuItem) target;
                switchMenuItem.updateState(false);
                return;
            case 3:
                CardContainer cardContainer = ((BonusFragment) target).cardContainer;
                // getCount() - 1 is the index of the last item. An empty list gives -1, which is
                // then passed to smoothScrollToPosition.
                int count = cardContainer.listView.getCount() - 1;
                cardContainer.listView.smoothScrollToPosition(count);
                return;
            case 4:
                BillingAddressFragment billingAddressFragment = (BillingAddressFragment) target;
                billingAddressFragment.submitBillingAddress(billingAddressFragment.binding.buildAddressModel(), Boolean.TRUE);
                return;
            case 5:
                SupportSearchFragment supportSearchFragment = (SupportSearchFragment) target;
                int i = SupportSearchFragment.NO_FLAGS;
                supportSearchFragment.getSearchProgress().setVisibility(View.GONE);
                return;
            default:
                OnboardingGuidesDialog termsConditionsDialog = (OnboardingGuidesDialog) target;
                int i2 = OnboardingGuidesDialog.DEFAULT_VALUE;
                termsConditionsDialog.dismiss();
                return;
        }
    }
}
