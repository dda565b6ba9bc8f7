/*
 * Runs a deferred action chosen by kind, casting target and payload per branch; any kind other
 * than 0 to 3 throws IllegalStateException. One branch opens a deep link from a reward popup, and
 * one builds the poll-game share sheet and hides it. Another sends a boost item either to action
 * tracking or to the purchase view model's subject. The last shows a dashboard notification as an
 * image dialog, a deep link or a fragment, then tracks its id.
 */
package app.listeners4;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bonus.pollgame.PollGameResultShareSheetManager;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.abt.AbtException;

import app.analytics.actions.ActionTracker;
import app.boost.BoostAddonItem;
import dashboard.boost.BoostCard;
import kotlin.jvm.internal.Intrinsics;
import dashboard.actions.NotificationLinkListener;
import app.deeplink.DeepLinkCallback;
import app.dispatch.FullImageDialog;
import app.model2.PlanInfo;
import app.listeners6.PollGameKeyListener;
import analytics.ReferralEvents;
import sharing.ShareItemClickListener;
import kotlin.text.StringsKt;
import app.shop.PurchaseViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

/**
 * Runs one of several deferred actions, selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Context context = (Context) target;
                InfiniteManageModel.RewardsType2Item data = (InfiniteManageModel.RewardsType2Item) payload;
                Intrinsics.checkNotNullParameter(context, "$it");
                Intrinsics.checkNotNullParameter(data, "$data");
                // Only contexts implementing DeepLinkCallback handle the link; any other context
                // is ignored without error.
                if (context instanceof DeepLinkCallback) {
                    DeepLinkCallback deeplinkHandler = (DeepLinkCallback) context;
                    Action action = data.getPopupInfo().getAction();
                    // Walks action, data, deep link and url with null checks. Any missing step
                    // leaves str null, and handleDeeplink is still called with it.
                    String str = null;
                    if (action != null) {
                        Action.Data actionData = action.getData();
                        if (actionData != null) {
                            Action.DeepLink deepLink = actionData.getDeepLink();
                            if (deepLink != null) {
                                str = deepLink.getUrl();
                            }
                        }
                    }
                    deeplinkHandler.handleDeeplink(str, null, null);
                }
                return;
            }
            case 1: {
                PollGameResultShareSheetManager manager = (PollGameResultShareSheetManager) target;
                View bottomSheet = (View) payload;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
                // The sheet starts hidden but hideable. Its behavior is stored on the manager for
                // later use.
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setHideable(true);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                manager.bottomSheetBehavior = bottomSheetBehavior;
                // A view's key listener only receives key events while the view has focus, so
                // focus is requested before the back-press listener is attached.
                bottomSheet.setFocusableInTouchMode(true);
                bottomSheet.requestFocus();

                // listen to back presses
                bottomSheet.setOnKeyListener(new PollGameKeyListener(manager));

                // start layout prepare
                LinearLayout socialMediaHolder = bottomSheet.findViewById(R.id.refer_bottom_social_item_holder);
                Intrinsics.checkNotNullExpressionValue(socialMediaHolder, "socialMediaHolder");
                LayoutInflater layoutInflater = LayoutInflater.from(bottomSheet.getContext());
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(bottomSheet.context)");
                // Adds one row per ShareSocialItem constant, each with its icon, its label and a
                // click listener built with that constant and kind 2.
                for (PollGameResultShareSheetManager.ShareSocialItem shareSocialItem : PollGameResultShareSheetManager.ShareSocialItem.values()) {
                    // With attachToRoot false, the holder supplies the layout params while the row
                    // is added explicitly below.
                    View viewItem = layoutInflater.inflate(R.layout.contact_botton_social_item, socialMediaHolder, false);
                    ((ImageView) viewItem.findViewById(R.id.contact_bottom_social_item_image)).setImageResource(shareSocialItem.getImgId());
                    ((TextView) viewItem.findViewById(R.id.contact_bottom_social_item_txt)).setText(socialMediaHolder.getContext().getString(shareSocialItem.getNameResId()));
                    viewItem.setOnClickListener(new ShareItemClickListener(manager, shareSocialItem, 2));
                    socialMediaHolder.addView(viewItem);
                }
                return;
            }
            case 2: {
                BoostCard boostCard = (BoostCard) target;
                BoostAddonItem item = (BoostAddonItem) payload;
                Objects.requireNonNull(boostCard);
                // An item with an action is tracked: a restricted state shows a dialog instead,
                // and a missing tracker does nothing. An item without an action is emitted on the
                // purchase view model's subject.
                if (item.action != null) {
                    if (DialogHelper.isRestricted()) {
                        DialogHelper.showDialog(boostCard.dialogTarget);
                        return;
                    }
                    ActionTracker actionTracker = boostCard.actionListener;
                    if (actionTracker != null) {
                        actionTracker.track(item.action, null);
                        return;
                    }
                    return;
                }
                PurchaseViewModel dataSource = boostCard.dataSource;
                Objects.requireNonNull(dataSource);
                dataSource.subject.onNext(item);
                return;
            }
            case 3: {
                LegacyDashboardActivity legacyDashboardActivity = (LegacyDashboardActivity) target;
                PlanInfo model = (PlanInfo) payload;
                Intrinsics.checkNotNullParameter(legacyDashboardActivity, "this$0");
                Intrinsics.checkNotNullParameter(model, "$notificationModel");
                int code = LegacyDashboardActivity.defaultCode;
                // The notification UI appears only when the activity is not finishing, but the
                // referral event below is tracked either way.
                if (!legacyDashboardActivity.isFinishing()) {
                    // The order of choice: a non-blank linkUrl shows a full-image dialog; failing
                    // that, a non-blank label is dispatched as a deep link. Otherwise a fragment
                    // opens under code 2002 with the notification id as its title.
                    boolean isLink = model.linkUrl != null && !StringsKt.isBlank(model.linkUrl);
                    if (isLink) {
                        FullImageDialog fullImageDialog = new FullImageDialog(new NotificationLinkListener(legacyDashboardActivity, model));
                        fullImageDialog.show(legacyDashboardActivity, model.linkUrl, false, model.label, model.id);
                    } else if (model.label != null && !StringsKt.isBlank(model.label)) {
                        legacyDashboardActivity.dispatchDeeplink(model.label, model.id);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("NAVIGATION_SOURCE", "Notification Dialog");
                        bundle.putString("title", model.id);
                        legacyDashboardActivity.createFragment(2002, true, bundle);
                    }
                }
                String id = model.id;
                // Null or blank ids are not tracked.
                if (id != null && !StringsKt.isBlank(id)) {
                    ReferralEvents.instance.track(model.id);
                }
                return;
            }
            default:
                // Kinds 0 to 3 are the only valid selectors, so any other value fails at once.
                throw new IllegalStateException();
        }
    }
}
