package callbacks;

import com.alsabex.selfcare.ui.bills.BillsViewModel;

import io.reactivex.functions.Consumer;
import kotlin.Pair;

/**
 * Error hook of a bills request: the failure goes to the bills screen's error dialog. kind is the
 * caller's variant number; kind 3 is the auto-debit toggle.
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
        viewModel.error.setValue(new Pair<>(Boolean.TRUE, error));
    }
}
