package app.bonus;

import android.content.Context;

import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.ui.fragment.BonusFragmentKt;

import errors.ErrorMapper;
import io.reactivex.functions.Consumer;

/** Fetching the referral share text failed: the sharing ends and the error is shown. Kind 0 is the only kind. */
public final class ShareErrorConsumer implements Consumer<Throwable> {
    public final ShareCodeCallback callback;
    public final BonusFragmentKt fragment;

    public ShareErrorConsumer(ShareCodeCallback callback, BonusFragmentKt fragment, int kind) {
        this.callback = callback;
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable error) {
        callback.onShareFailed();
        Context context = fragment.getContext();
        if (context != null) {
            DialogHelper.showErrorDialog(context, ErrorMapper.map(error, context).getMessage());
        }
    }
}
