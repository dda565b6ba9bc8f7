package app.referral.ui;

import android.view.LayoutInflater;
import android.view.View;

import app.data.db.SocialShareSheetRunnable;
import com.alsabex.selfcare.ui.referrals.SocialItem;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import contacts.ContactViewable;

/**
 * The referral share bottom sheet: fills in its share targets, opens it for a contact and hands
 * the picked target to the listener.
 */
public class ReferralSheetBinder {

    /** Receives the share target the user picked for the contact the sheet was opened for. */
    public interface ShareDialogListener {
        void onSocialItemSelected(SocialItem item, ContactViewable contact);
    }

    public ShareDialogListener listener;
    public View rootView;
    public BottomSheetBehavior bottomSheetBehavior;
    public ContactViewable selectedContact;

    public ReferralSheetBinder(ShareDialogListener listener) {
        this.listener = listener;
    }

    /** Takes the sheet view, makes it hideable and hidden, and adds a row per share target. */
    public void bind(View bottomSheet, LayoutInflater layoutInflater) {
        this.rootView = bottomSheet;
        new SocialShareSheetRunnable(this, bottomSheet, layoutInflater, 1).run();
    }

    /** Opens the sheet for sharing with {@code contact}. */
    public void show(ContactViewable contact) {
        this.selectedContact = contact;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
