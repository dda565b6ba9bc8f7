package app.listeners3;

import android.os.Bundle;
import android.view.View;

import com.alsabex.selfcare.data.map.NCLEventArticleFragment;
import com.alsabex.selfcare.v2.dialogs.ProductPopupBottomSheetDialog;
import com.alsabex.selfcare.v2.shop.view.EntertainerConfirmDialogFragment;

import app.settings.SettingsAdapter;
import blacklist.dashboard.BlacklistDashboardController;
import rating.chat.RatingChatFragment;

/**
 * Click listener whose behaviour is selected by {@code kind}; {@code target} is the screen or
 * controller the click works on.
 */
public final class DescriptionLinkClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DescriptionLinkClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // "Read more": the details are shown in full and the link goes away.
                NCLEventArticleFragment fragment = (NCLEventArticleFragment) target;
                fragment.getDescriptionDetails().setMaxLines(Integer.MAX_VALUE);
                fragment.getDescriptionFullLink().setVisibility(View.GONE);
                break;
            }
            case 6:
                // Reinstating opens the reinstate/terminate screen itself.
                ((BlacklistDashboardController) target).uiController.createFragment(21000, true, new Bundle());
                break;
            case 7:
                ((ProductPopupBottomSheetDialog) target).dismiss();
                break;
            case 12: {
                // Tapping the boost row flips its switch.
                SettingsAdapter adapter = (SettingsAdapter) target;
                Boolean enabled = adapter.viewModel.loadingState.getValue();
                adapter.viewModel.loadingState.setValue(!Boolean.TRUE.equals(enabled));
                break;
            }
            case 13:
                ((EntertainerConfirmDialogFragment) target).dismiss();
                break;
            case 15: {
                RatingChatFragment fragment = (RatingChatFragment) target;
                fragment.getGoodBtnView().setSelected(false);
                fragment.getBadBtnView().setSelected(true);
                fragment.getSendBtnView().setEnabled(true);
                break;
            }
            default:
                throw new IllegalStateException("No click handler for kind " + kind);
        }
    }
}
