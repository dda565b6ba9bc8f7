package app.observer;

import app.sphere.SphereUiModel;
import app.sphere.ui.SphereLockCardViewModel;
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment;
import com.alsabex.selfcare.v2.sphere.service.model.Card;

// Consumes a stream value with the handler selected by kind against the captured target.
public final class CallbackDispatcher implements io.reactivex.functions.Consumer<Object> {
    public final int kind;

    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 2:
                // The help screen's messages: the app's own case (LoaderLock 2) shows them as its error dialog
                // ("No support tickets" without a title).
                new LoaderLock(target, 2).accept(obj);
                return;
            case 6:
                ((MVVMBaseFragment) target).showExceptionDialog((Throwable) obj);
                return;
            case 7:
                // The profile states reach the screen through the app's own case (LoaderLock 7).
                new LoaderLock(target, 7).accept(obj);
                return;
            case 9:
                // A share image that could not be saved: the app's own case (LoaderLock 9) shows the
                // bonus screen's network error dialog.
                new LoaderLock(target, 9).accept(obj);
                return;
            case 12:
                // Each fetched FAQ state: the app's own case (LoaderLock 12) resets the categories' signal.
                new LoaderLock(target, 12).accept(obj);
                return;
            case 15:
                // A sent answer: the app's own case (LoaderLock 15) hands it to the survey screen.
                new LoaderLock(target, 15).accept(obj);
                return;
            case 16:
                // A failed leaderboard load: the app's own case (LoaderLock 16).
                new LoaderLock(target, 16).accept(obj);
                return;
            case 18:
                // A failed roaming cap update: the app's own case (LoaderLock 18) reports it as a
                // refused ToggleWithValue, which the roaming screen shows as its error dialog.
                new LoaderLock(target, 18).accept(obj);
                return;
            case 22: {
                // The locked or unlocked card replaces the one the screen holds.
                SphereLockCardViewModel viewModel = (SphereLockCardViewModel) target;
                Card card = ((SphereUiModel.Item.CardListItem) obj).getCard();
                viewModel.mCard = card;
                viewModel.onDataLoaded(new SphereLockCardViewModel.LockCardState.CardLoaded(card));
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
