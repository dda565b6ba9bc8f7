/*
 * Consumes a new referral payload for a bonus view holder. It stores the payload on the holder,
 * inflates the referral bottom sheet into the holder's coordinator container, binds a new
 * ReferralSheetBinder to the sheet root and shows it with ContactViewable.CREATOR.empty(). The
 * fragment's progress indicator is hidden whether or not a payload arrives.
 */
package app.callbacks5;

import android.view.View;
import android.view.ViewGroup;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.fragment.BonusFragment;
import com.alsabex.selfcare.ui.fragment.BonusFragmentKt;

import contacts.ContactViewable;
import app.referral.ui.ReferralSheetBinder;
import java.util.function.Consumer;

public final class BonusDataConsumer implements Consumer {
    public final BonusFragment.BonusViewHolder viewHolder;

    public BonusDataConsumer(BonusFragment.BonusViewHolder bonusViewHolder) {
        this.viewHolder = bonusViewHolder;
    }

    @Override
    public final void accept(Object obj) {
        BonusFragment.BonusViewHolder bonusViewHolder = this.viewHolder;
        BonusFragmentKt.NewReferralPayload newReferralPayload = (BonusFragmentKt.NewReferralPayload) obj;
        // A null payload skips the sheet setup but still reaches the progress hide at the end.
        if (newReferralPayload != null) {
            BonusFragment.setProgressVisible(bonusViewHolder.fragment, false);
            bonusViewHolder.cardData = newReferralPayload;
            ViewGroup viewGroup = (ViewGroup) bonusViewHolder.root.findViewById(R.id.coordinator_container);
            // Inflating with attachToRoot false only borrows the container's layout params, so the
            // sheet has to be added to the container explicitly below.
            View inflate = bonusViewHolder.fragment.getLayoutInflater().inflate(R.layout.refer_bottom_sheet, viewGroup, false);
            View findViewById = inflate.findViewById(R.id.refer_bottom_sheet_root);
            viewGroup.removeView(inflate);
            viewGroup.addView(inflate);
            // Each payload replaces any earlier actionHandler with a new binder wired to the
            // holder's sheetListener.
            bonusViewHolder.actionHandler = new ReferralSheetBinder(bonusViewHolder.sheetListener);
            bonusViewHolder.actionHandler.bind(findViewById, bonusViewHolder.fragment.getLayoutInflater());
            bonusViewHolder.actionHandler.show(ContactViewable.CREATOR.empty());
        }
        // Runs for both null and non-null payloads.
        BonusFragment.setProgressVisible(bonusViewHolder.fragment, false);
    }
}
