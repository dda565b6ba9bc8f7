/*
 * RxJava consumer whose kind picks one of three handlers, with first and second cast to that
 * case's types. Kind 0 receives a poll image URI and shows the poll share sheet in the bonus
 * fragment's bottom sheet area. Kind 1 attaches a URI as an image stream to a prepared intent and
 * starts it. Every other kind turns a failure from an action status holder into an error state on
 * the payment error view model. The accepted value is a Uri for kinds 0 and 1 and a Throwable
 * otherwise.
 */
package app.callbacks5;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.alsabex.api.model.common.ActionStatusHolder;
import com.alsabex.api.model.common.ActionSuccessFailure;
import com.alsabex.selfcare.discover.polls.model.Poll;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bonus.pollgame.PollGameResultShareSheetManager;
import com.alsabex.selfcare.ui.fragment.BonusFragment;

import app.viewmodel.base.ActionViewModel;
import io.reactivex.functions.Consumer;
import viewmodel.PaymentErrorViewModel;

public final class ShareResultConsumer implements Consumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public ShareResultConsumer(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BonusFragment bonusFragment = (BonusFragment) this.first;
                Poll poll = (Poll) this.second;
                Uri imageUri = (Uri) obj;
                String str = BonusFragment.TAG;
                String scheme = bonusFragment.getString(R.string.branch_scheme);
                // The share text is formatted with the poll title, the branch scheme string and
                // the poll id, in that order.
                String shareText = bonusFragment.getString(R.string.polling_game_share_text, poll.getTitle(), scheme, poll.getId());
                PollGameResultShareSheetManager.Payload payload = new PollGameResultShareSheetManager.Payload(poll, imageUri, shareText);
                // getView must return a view here, otherwise findViewById throws
                // NullPointerException.
                ViewGroup viewGroup = (ViewGroup) bonusFragment.getView().findViewById(R.id.coordinator_container);
                View findViewById = viewGroup.findViewById(R.id.refer_bottom_sheet_root);
                // An existing sheet root, such as one added by BonusDataConsumer, is reused; only
                // when none is found is the layout inflated and appended to the container.
                if (findViewById == null) {
                    View inflate = bonusFragment.getLayoutInflater().inflate(R.layout.refer_bottom_sheet, viewGroup, false);
                    findViewById = inflate.findViewById(R.id.refer_bottom_sheet_root);
                    viewGroup.removeView(inflate);
                    viewGroup.addView(inflate);
                }
                // The manager is created once and kept on the fragment, so later shares reuse it
                // with a new payload.
                if (bonusFragment.shareSheetManager == null) {
                    bonusFragment.shareSheetManager = new PollGameResultShareSheetManager();
                }
                bonusFragment.shareSheetManager.setBottomSheet(findViewById, payload);
                bonusFragment.shareSheetManager.showSheet();
                return;
            case 1:
                Intent intent = (Intent) this.first;
                Activity activity = (Activity) this.second;
                Uri streamUri = (Uri) obj;
                // This key is the value of Intent.EXTRA_STREAM.
                intent.putExtra("android.intent.extra.STREAM", streamUri);
                // The flag lets the receiving app read
                // the stream URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Declares that the stream may be any image type.
                intent.setType("image/*");
                activity.startActivity(intent);
                return;
            default:
                ActionStatusHolder actionStatusHolder = (ActionStatusHolder) this.first;
                PaymentErrorViewModel paymentErrorViewModel = (PaymentErrorViewModel) this.second;
                // The throwable is not used; nothing happens when the holder or its failure is
                // null.
                Throwable error = (Throwable) obj;
                if (actionStatusHolder != null) {
                    ActionSuccessFailure failure = actionStatusHolder.getFailure();
                    if (failure != null) {
                        PaymentErrorViewModel.ErrorState.Failure errorState = new PaymentErrorViewModel.ErrorState.Failure(failure.getCode());
                        // The failure code is published wrapped in UiState.Success, so observers
                        // receive the error state through the success state.
                        paymentErrorViewModel.mutableState.setValue(new ActionViewModel.UiState.Success<>(errorState));
                    }
                }
                return;
        }
    }
}
