/*
 * Sets up a referral share bottom sheet for any kind other than 0. It attaches a hidden, hideable
 * bottom-sheet behavior to the binder and gives the sheet focus and a key listener. It then fills
 * the social-media holder with one inflated row per share target. Kind 0 does nothing.
 */
package app.data.db;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.listeners2.ClickHandler;
import app.referral.ui.BottomSheetKeyListener;
import app.referral.ui.ReferralSheetBinder;
import app.util2.DashboardUtils;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.referrals.SocialItem;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

public final class SocialShareSheetRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object sheetView;
    public final Object inflater;

    public SocialShareSheetRunnable(Object target, Object sheetView, Object inflater, int kind) {
        this.kind = kind;
        this.target = target;
        this.sheetView = sheetView;
        this.inflater = inflater;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                return;
            }
            default: {
                ReferralSheetBinder binder = (ReferralSheetBinder) target;
                View bottomSheet = (View) sheetView;
                LayoutInflater layoutInflater = (LayoutInflater) inflater;
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setHideable(true);
                // The sheet starts hidden. setHideable(true) comes first because the hidden state
                // is only accepted on a hideable sheet.
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                // The behavior is stored on the binder, which the key listener and the click
                // handlers also receive.
                binder.bottomSheetBehavior = behavior;
                // The sheet is made focusable in touch mode and given focus so that key events
                // reach its key listener.
                bottomSheet.setFocusableInTouchMode(true);
                bottomSheet.requestFocus();
                bottomSheet.setOnKeyListener(new BottomSheetKeyListener(binder));
                ViewGroup socialMediaHolder = (LinearLayout) bottomSheet.findViewById(R.id.refer_bottom_social_item_holder);
                List<SocialItem> list;
                // With the literal comparison as written, the first list is chosen: LINE, IG and
                // SMS. OTHER is appended after it, giving four rows.
                if ("tw".equals("tw")) {
                    list = DashboardUtils.toMutableList(new SocialItem[]{SocialItem.LINE, SocialItem.IG, SocialItem.SMS});
                } else if ("tw".equals("jp")) {
                    list = DashboardUtils.toMutableList(new SocialItem[]{SocialItem.LINE, SocialItem.FACEBOOK,
                            SocialItem.TWITTER, SocialItem.IG});
                } else {
                    list = DashboardUtils.toMutableList(new SocialItem[]{SocialItem.IG, SocialItem.WHATS_APP,
                            SocialItem.TELEGRAM, SocialItem.SMS});
                }
                list.add(SocialItem.OTHER);
                for (SocialItem item : list) {
                    // The row is inflated with the holder as parent for its layout parameters but
                    // not attached, because addView attaches it at the end of the loop body.
                    View itemView = layoutInflater.inflate(R.layout.contact_botton_social_item, socialMediaHolder, false);
                    ImageView imageView = (ImageView) itemView.findViewById(R.id.contact_bottom_social_item_image);
                    imageView.setImageResource(item.getImgId());
                    ((TextView) itemView.findViewById(R.id.contact_bottom_social_item_txt))
                            .setText(socialMediaHolder.getContext().getString(item.getNameResId()));
                    // Only the icon is clickable. Its handler gets the binder, the item and kind
                    // 2.
                    imageView.setOnClickListener(new ClickHandler(binder, item, 2));
                    socialMediaHolder.addView(itemView);
                }
                return;
            }
        }
    }
}
