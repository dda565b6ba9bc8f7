package callbacks;

import com.alsabex.selfcare.ui.bills.BillsViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * doOnSubscribe hook of a bills request: the bills screen shows its loading state while the
 * request runs. kind is the caller's variant number; kind 5 is the auto-debit toggle.
 */
public final class SubscribeConsumer implements Consumer<Disposable> {
    public final BillsViewModel viewModel;
    public final int kind;

    public SubscribeConsumer(BillsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Disposable disposable) {
        viewModel.isLoading.setValue(Boolean.TRUE);
    }
}
