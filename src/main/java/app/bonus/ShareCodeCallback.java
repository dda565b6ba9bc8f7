package app.bonus;

import com.alsabex.selfcare.ui.fragment.BonusFragment;

/** The outcome of fetching the referral share text: the text is shared, or the sharing ends. */
public final class ShareCodeCallback {
    public final BonusFragment.ShareHandler shareHandler;

    public ShareCodeCallback(BonusFragment.ShareHandler shareHandler) {
        this.shareHandler = shareHandler;
    }

    public void onShareText(String text) {
        shareHandler.share(text);
    }

    public void onShareFailed() {
        BonusFragment.setSharing(shareHandler.fragment, false);
    }
}
