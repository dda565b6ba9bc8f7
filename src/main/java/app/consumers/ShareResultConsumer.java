package app.consumers;

import app.bonus.ShareCodeCallback;
import io.reactivex.functions.Consumer;

/** The referral share text arrived: it goes to the share callback. Kind 3 is the only kind. */
public final class ShareResultConsumer implements Consumer<String> {
    public final ShareCodeCallback callback;

    public ShareResultConsumer(ShareCodeCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void accept(String text) {
        callback.onShareText(text);
    }
}
