package sharing;

import android.view.View;

import com.alsabex.selfcare.ui.bonus.pollgame.PollGameResultShareSheetManager;

/**
 * A click on one share target row of the poll-game result sheet: hands the target to the sheet's
 * manager. kind is the row kind the sheet builder passes (2: a social share row).
 */
public final class ShareItemClickListener implements View.OnClickListener {
    public final PollGameResultShareSheetManager manager;
    public final PollGameResultShareSheetManager.ShareSocialItem item;
    public final int kind;

    public ShareItemClickListener(PollGameResultShareSheetManager manager, PollGameResultShareSheetManager.ShareSocialItem item, int kind) {
        this.manager = manager;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        manager.onShareItemClick(item);
    }
}
