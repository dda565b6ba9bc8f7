/*
 * Applies the outcome of a plan addon purchase, or shows a poll result share sheet, depending on
 * kind. For kind 0, target is the addon's update status and extra is the purchase view model: the
 * result's success flag picks the success or failure entry, whose popup is posted and which is
 * then tracked through ClevertapUtils. Any other kind treats target as the bonus fragment, extra
 * as the poll and the emission as a Uri. It then builds the share text and shows the sheet in the
 * fragment's coordinator container, inflating the sheet there when it is absent.
 */
package app.callbacks3;

import app.shop.PurchaseViewModel;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.functions.Consumer;

import com.alsabex.api.model.common.Action;
import com.alsabex.api.model.settings.PlanSettingAddon;
import com.alsabex.instrumentation.clevertap.ClevertapUtils;
import com.alsabex.selfcare.discover.polls.model.Poll;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bonus.pollgame.PollGameResultShareSheetManager;
import com.alsabex.selfcare.v2.bonus.view.BonusFragmentV2;

import app.purchase.PurchaseResult;

// Handles a purchase result (kind 0) or shows the poll result share sheet (other kinds).
public final class ShareSheetConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ShareSheetConsumer(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void accept(Object obj) {
        // Shared by both outcomes of kind 0; it stays null when updateStatus is null, so a null
        // popup is posted.
        PlanSettingAddon.PurchaseSuccessFailure purchaseSuccessFailure = null;
        PlanSettingAddon.PurchaseSuccessFailure trackedResult;
        Action.Popup failurePopup = null;
        Action.Popup popup = null;
        switch (this.kind) {
            case 0:
                PlanSettingAddon.UpdateStatus updateStatus = (PlanSettingAddon.UpdateStatus) this.target;
                PurchaseViewModel purchaseViewModel = (PurchaseViewModel) this.extra;
                PurchaseResult purchaseResult = (PurchaseResult) obj;
                if (purchaseResult.isSuccessful()) {
                    if (updateStatus != null) {
                        purchaseSuccessFailure = updateStatus.getSuccess();
                    } else {
                        purchaseSuccessFailure = null;
                    }
                    // Loading is hidden in both outcomes before the popup is posted.
                    purchaseViewModel.hideLoading();
                    if (purchaseSuccessFailure != null) {
                        popup = purchaseSuccessFailure.getPopup();
                    }
                    // A null popup is still posted when the status or its success entry is
                    // missing.
                    purchaseViewModel.resultPopup.postValue(popup);
                    // Tracking happens only when a success entry exists, and that entry is read
                    // again from updateStatus.
                    if (updateStatus != null && (trackedResult = updateStatus.getSuccess()) != null) {
                        ClevertapUtils.INSTANCE.trackInstrumentable(trackedResult);
                        return;
                    }
                    return;
                }
                purchaseViewModel.hideLoading();
                if (updateStatus != null) {
                    purchaseSuccessFailure = updateStatus.getFailure();
                }
                if (purchaseSuccessFailure != null) {
                    failurePopup = purchaseSuccessFailure.getPopup();
                }
                purchaseViewModel.resultPopup.postValue(failurePopup);
                if (updateStatus != null && (trackedResult = updateStatus.getFailure()) != null) {
                    ClevertapUtils.INSTANCE.trackInstrumentable(trackedResult);
                    return;
                }
                return;
            default:
                BonusFragmentV2 bonusFragmentV2 = (BonusFragmentV2) this.target;
                Poll poll = (Poll) this.extra;
                Uri uri = (Uri) obj;
                // The share text takes the poll title, the branch_scheme string and the poll id as
                // its three format arguments.
                String string = bonusFragmentV2.getString(R.string.branch_scheme);
                String string2 = bonusFragmentV2.getString(R.string.polling_game_share_text, poll.getTitle(), string, poll.getId());
                PollGameResultShareSheetManager.Payload shareData = new PollGameResultShareSheetManager.Payload(poll, uri, string2);
                // requireView throws IllegalStateException when the fragment has no view, so this
                // branch needs the view to exist.
                bonusFragmentV2.requireView();
                ViewGroup viewGroup = (ViewGroup) bonusFragmentV2.requireView().findViewById(R.id.coordinator_container);
                View findViewById = viewGroup.findViewById(R.id.refer_bottom_sheet_root);
                // Inflate the bottom sheet once if it is not in the layout yet.
                if (findViewById == null) {
                    LayoutInflater layoutInflater = bonusFragmentV2.getLayoutInflater();
                    // Inflating with attachToRoot false applies the container's layout params
                    // without attaching; addView then attaches the sheet, and its root is found
                    // inside the inflated view.
                    View inflate = layoutInflater.inflate(R.layout.refer_bottom_sheet, viewGroup, false);
                    findViewById = inflate.findViewById(R.id.refer_bottom_sheet_root);
                    viewGroup.removeView(inflate);
                    viewGroup.addView(inflate);
                }
                // The manager is created once and kept on the fragment, so later emissions reuse
                // it.
                if (bonusFragmentV2.shareSheetManager == null) {
                    bonusFragmentV2.shareSheetManager = new PollGameResultShareSheetManager(null);
                }
                // If the sheet root still cannot be found, nothing is shown.
                if (findViewById != null) {
                    PollGameResultShareSheetManager pollGameResultShareSheetManager = bonusFragmentV2.shareSheetManager;
                    if (pollGameResultShareSheetManager != null) {
                        // The sheet is bound to the current poll, Uri and text before showSheet
                        // displays it, so each emission shows its own data.
                        pollGameResultShareSheetManager.setBottomSheet(findViewById, shareData);
                    }
                    PollGameResultShareSheetManager pollGameResultShareSheetManager2 = bonusFragmentV2.shareSheetManager;
                    if (pollGameResultShareSheetManager2 != null) {
                        pollGameResultShareSheetManager2.showSheet();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
