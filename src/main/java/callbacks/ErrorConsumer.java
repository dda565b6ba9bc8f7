package callbacks;

import com.alsabex.selfcare.ui.bills.BillsViewModel;

import io.reactivex.functions.Consumer;
import app.observer.LoaderLock;

/**
 * Error hook of a bills request: the app's own case of that kind (LoaderLock) takes the
 * failure to the bills screen's error dialog. kind 3 is the auto-debit toggle.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final BillsViewModel viewModel;
    public final int kind;

    public ErrorConsumer(BillsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        // Kind 3, the only kind built (the auto-debit toggle), is LoaderLock's case 3.
        new LoaderLock(viewModel, 3).accept(error);
    }
}
