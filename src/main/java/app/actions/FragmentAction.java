package app.actions;

import com.alsabex.selfcare.ui.fragment.BillingAddressFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Runs when a screen's request is subscribed; kind 9: the billing address save shows the form's
 * progress.
 */
public final class FragmentAction implements Consumer<Disposable> {
    public final Object target;
    public final int kind;

    public FragmentAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Disposable disposable) {
        switch (kind) {
            case 9:
                ((BillingAddressFragment) target).binding.showProgress();
                return;
            default:
                throw new IllegalStateException();
        }
    }
}
