/*
 * Routes a view click to one of thirteen actions, chosen by the integer kind given at
 * construction, with target cast to the class that action needs. Kinds 0 through 11 each handle
 * one screen, card or dialog, and any other kind treats target as a SpherePinBaseFragment. A kind
 * and target that don't match fail with a ClassCastException only when the click arrives, not at
 * construction. Kind 0 is installed by ViewUpdateTask's kind 0 on the discover screen's onboarding
 * overlay, and it works together with ScreenUpdateTask through a shared preference flag.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.alsabex.api.model.account.ReferralDataModel;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base.BaseCardModel;
import com.alsabex.selfcare.data.model.PortInStatusModel;
import com.alsabex.selfcare.noncircles.ui.fragment.NCLEventDiscoverFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dashboard.other.OtherRoamingCardViewGraphApi;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;
import com.alsabex.selfcare.ui.fragment.BonusFragment;
import com.alsabex.selfcare.ui.fragment.BonusFragmentKt;
import com.alsabex.selfcare.ui.fragment.EarlyUpgradeFragment;
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel;
import com.alsabex.selfcare.util.webview.WebViewFragment;
import com.alsabex.selfcare.v2.familyplan.view.FamilyPlanDeliveryDetailsFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.SphereDashboardFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.transaction.SphereTransactionDetailFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereDeliverySlotBottomSheet;
import com.alsabex.selfcare.v2.sphere.view.pin.SpherePinBaseFragment;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.analytics.actions.ActionTracker;
import app.bonus.ShareCodeCallback;
import app.bonus.ShareErrorConsumer;
import app.consumers.ShareResultConsumer;
import dialogs.InfoDialog;
import util.ImageFiles;
import app.instrumentation.Instrumentation;
import app.map.FragmentFactory;
import app.mappers.ReferralMappers;
import app.tooltip2.MenuItem2;
import app.tooltip2.SwitchMenuItem;
import app.portin.PortInDialogActions;
import app.referral.dialog.ReferralBroadcastDialog;
import app.referralcard.ReferralCodeCard;
import app.routing.RouteUtils;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Click listener whose behaviour is selected by {@link #kind}.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 11 have their own case and every other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; its runtime type must match what that branch casts it
     * to.
     */
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
        case 0:
            NCLEventDiscoverFragment nCLEventDiscoverFragment = (NCLEventDiscoverFragment) target;
            int i = NCLEventDiscoverFragment.requestCode;
            // Throws at once if target is null, before any view is touched.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nCLEventDiscoverFragment, "this$0");
            NCLEventDiscoverFragment.ViewHolder holder = nCLEventDiscoverFragment.viewHolder;
            // viewHolder is a late-initialised property, so reading it before the fragment sets it
            // throws UninitializedPropertyAccessException instead of failing on a null.
            if (holder == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
                throw null;
            }
            // 0 equals View.VISIBLE, so this branch runs on the second tap, once the second hint
            // is already showing.
            if (holder.secondHintView.getVisibility() == 0) {
                // Saving this flag keeps ScreenUpdateTask from starting the overlay again on later
                // loads.
                nCLEventDiscoverFragment.getPreferences().putBoolean("nontelco_onboarding_discover", true);
                NCLEventDiscoverFragment.ViewHolder holder2 = nCLEventDiscoverFragment.viewHolder;
                if (holder2 != null) {
                    holder2.onboardingView.setVisibility(View.GONE);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
                    throw null;
                }
            }
            NCLEventDiscoverFragment.ViewHolder holder3 = nCLEventDiscoverFragment.viewHolder;
            if (holder3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
                throw null;
            }
            // First tap: the first hint is hidden and the second shown, so the next tap takes the
            // branch above.
            holder3.firstHintView.setVisibility(View.GONE);
            NCLEventDiscoverFragment.ViewHolder holder4 = nCLEventDiscoverFragment.viewHolder;
            if (holder4 != null) {
                holder4.secondHintView.setVisibility(View.VISIBLE);
                return;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
                throw null;
            }
        case 1:
            // Kind 1 only dismisses the info dialog.
            InfoDialog infoDialog = (InfoDialog) target;
            int i2 = InfoDialog.requestCode;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(infoDialog, "this$0");
            infoDialog.dismiss();
            break;
        case 2:
            SwitchMenuItem switchMenuItem = (SwitchMenuItem) target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchMenuItem, "this$0");
            // When the item itself is not clickable, the tap is passed to its switch so the toggle
            // flips; otherwise the listener gets the item id and the view. Nothing happens if the
            // switch or the listener is null.
            if (!switchMenuItem.clickable) {
                CompoundButton compoundButton = switchMenuItem.switchView;
                if (compoundButton != null) {
                    compoundButton.performClick();
                }
            } else {
                MenuItem2.MenuListener menuListener = switchMenuItem.listener;
                if (menuListener != null) {
                    menuListener.onItemClick(switchMenuItem.id, null, view, null);
                    return;
                }
            }
            break;
        case 3:
            ReferralCodeCard referralCodeCard = (ReferralCodeCard) target;
            // The tap is tracked with the card's id and label before anything else, so it is
            // recorded even when no share follows.
            Instrumentation.track(referralCodeCard.trackingId, ViewIdentifierType.referral, null, UserAction.click, Arrays.asList(new String[]{referralCodeCard.trackingLabel}), null);
            Context applicationContext = AmApplication.getInstance().getApplicationContext();
            new MutableLiveData<>();
            // Records in the user_guide preferences that share was tapped; apply() writes in the
            // background, and the Timber line only logs that write.
            SharedPreferences.Editor editor = applicationContext.getSharedPreferences("user_guide", Context.MODE_PRIVATE).edit();
            editor.putBoolean("reminder_referral_code_has_tapped_share", true);
            editor.apply();
            timber.log.Timber.tag("LocalSharedPreferences")
                    .d("saveString: mPrefName=user_guide, key=reminder_referral_code_has_tapped_share, value=true");
            // The code shown on the card is trimmed; blank text or no listener means no share
            // request is made.
            String trim = referralCodeCard.viewHolder.codeText.getText().toString().trim();
            if (referralCodeCard.listener != null && !TextUtils.isEmpty(trim)) {
                ReferralDataModel referralDataModel = referralCodeCard.accountData.referralDataModel;
                // A share starts only when the account's referral data carries share details.
                if ((referralDataModel != null ? referralDataModel.shareDetails : null) != null) {
                    // The listener is cast to BonusFragment.ReferralCallback, so a listener of any
                    // other type fails here.
                    BonusFragment.ShareHandler shareHandler = ((BonusFragment.ReferralCallback) referralCodeCard.listener).bonusFragment.shareHandler;
                    // The sharing flag is set before the request starts; the one ShareCodeCallback
                    // given to both consumers handles the result and the error.
                    BonusFragment.setSharing(shareHandler.fragment, true);
                    BonusFragmentKt bonusFragmentKt = shareHandler.fragment;
                    ShareCodeCallback shareCodeCallback = new ShareCodeCallback(shareHandler);
                    Objects.requireNonNull(bonusFragmentKt);
                    // The subscription joins the fragment's disposables; the referral details are
                    // mapped to share details before reaching ShareResultConsumer, and errors go
                    // to ShareErrorConsumer.
                    io.reactivex.rxkotlin.DisposableKt.plusAssign(bonusFragmentKt.disposables,
                            ((ReferralsViewModel) bonusFragmentKt.viewModelLazy.getValue()).referralsRepository.getReferralDetails().map(ReferralMappers.SHARE_DETAILS)
                            .subscribe(new ShareResultConsumer(shareCodeCallback, 3), new ShareErrorConsumer(shareCodeCallback, bonusFragmentKt, 0)));
                }
            }
            break;
        case 4:
            OtherRoamingCardViewGraphApi otherRoamingCardViewGraphApi = (OtherRoamingCardViewGraphApi) target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otherRoamingCardViewGraphApi, "this$0");
            ActionTracker actionTracker = otherRoamingCardViewGraphApi.actionTracker;
            if (actionTracker != null) {
                // Tracks the tooltip's action, or null when the card has no tooltip; nothing is
                // tracked without an action tracker.
                BaseCardModel.ToolTip toolTip = otherRoamingCardViewGraphApi.cardModel.toolTip;
                actionTracker.track(toolTip != null ? toolTip.getAction() : null, null);
            }
            break;
        case 5:
            CommonActionDialog commonActionDialog = (CommonActionDialog) target;
            int i3 = CommonActionDialog.requestCode;
            commonActionDialog.onButtonClicked();
            break;
        case 6:
            EarlyUpgradeFragment earlyUpgradeFragment = (EarlyUpgradeFragment) target;
            EarlyUpgradeFragment.Companion factory = EarlyUpgradeFragment.Companion;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(earlyUpgradeFragment, "this$0");
            PortInStatusModel portInStatusModel = earlyUpgradeFragment.portInStatus;
            // The port-in dialog opens only once a port-in status has been loaded; without one the
            // click does nothing.
            if (portInStatusModel != null) {
                DialogHelper.show(new PortInDialogActions(portInStatusModel, earlyUpgradeFragment, 2));
            }
            break;
        case 7:
            WebViewFragment.ClickBinding clickBinding = (WebViewFragment.ClickBinding) target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickBinding, "this$0");
            Function2<View, Integer, Unit> onClick = clickBinding.onClick;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
            // Passes the clicked view on to the bound callback, with 0 as the integer argument.
            onClick.invoke(view, 0);
            break;
        case 8:
            FamilyPlanDeliveryDetailsFragment familyPlanDeliveryDetailsFragment = (FamilyPlanDeliveryDetailsFragment) target;
            int i4 = FamilyPlanDeliveryDetailsFragment.requestCode;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(familyPlanDeliveryDetailsFragment, "this$0");
            // The delivery-slot sheet opens only when the view model has plans; they are copied
            // into a new ArrayList because putParcelableArrayList takes an ArrayList.
            List value = familyPlanDeliveryDetailsFragment.getViewModel().plans;
            if (value != null) {
                SphereDeliverySlotBottomSheet sphereDeliverySlotBottomSheet = new SphereDeliverySlotBottomSheet();
                Bundle arguments = new Bundle();
                arguments.putParcelableArrayList("items", new ArrayList<>(value));
                sphereDeliverySlotBottomSheet.setArguments(arguments);
                // Names this fragment as the sheet's target, under request code 10206, for any
                // result the sheet sends back.
                sphereDeliverySlotBottomSheet.setTargetFragment(familyPlanDeliveryDetailsFragment, 10206);
                AppUtils.showDialogIfAdded(familyPlanDeliveryDetailsFragment, sphereDeliverySlotBottomSheet, "SphereDeliverySlotBottomSheet");
            }
            break;
        case 9:
            Activity activity;
            ReferralBroadcastDialog referralBroadcastDialog = (ReferralBroadcastDialog) target;
            int i5 = ReferralBroadcastDialog.requestCode;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(referralBroadcastDialog, "this$0");
            String shareText = referralBroadcastDialog.shareText;
            // A null share text becomes empty, so the layout and text-bounds calls below always
            // get a string.
            if (shareText == null) {
                shareText = "";
            }
            Activity activity2 = referralBroadcastDialog.getActivity();
            // When the dialog is no longer attached to an activity, nothing happens, not even
            // tracking.
            if (activity2 != null) {
                Instrumentation.track("57f0da3d-30ef-44c1-a8ad-f08f96eae0ce", ViewIdentifierType.referral, null, UserAction.click, null, null);
                Context context = referralBroadcastDialog.getContext();
                Resources resources = context != null ? context.getResources() : null;
                // The resources may be null when the dialog has no context; the check below throws
                // if decoding gave no bitmap.
                Bitmap bitmap = BitmapFactoryInstrumentation.decodeResource(resources, R.drawable.broadcastreferralwon);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                // Draw the share text onto a copy of the bitmap; on failure the plain bitmap is shared
                try {
                    // Text size is 50 scaled by screen density, so at density 3 it is 150 pixels.
                    float f = activity2.getResources().getDisplayMetrics().density;
                    // The text is drawn on a mutable copy because a decoded bitmap may be
                    // immutable.
                    Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
                    Canvas canvas = new Canvas(copy);
                    TextPaint textPaint = new TextPaint();
                    canvas.save();
                    textPaint.setColor(-1);
                    textPaint.setTextSize(50 * f);
                    // activity is assigned in both the try and the catch, so it is set whichever
                    // way the drawing ends.
                    activity = activity2;
                    textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                    textPaint.setShadowLayer(1.0f, 0.0f, 1.0f, -12303292);
                    // The layout wraps the text to the full canvas width and centres each line.
                    StaticLayout staticLayout = new StaticLayout(shareText, textPaint, canvas.getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                    Rect rect = new Rect();
                    textPaint.getTextBounds(shareText, 0, shareText.length(), rect);
                    // Moves the origin right by half the copy's width minus half the single-line
                    // text width, and down to 40% of the height; a 1000 by 800 copy with
                    // 400-pixel-wide text starts drawing at x 300, y 320.
                    canvas.translate((copy.getWidth() / 2.0f) - (rect.width() / 2), copy.getHeight() * 0.4f);
                    staticLayout.draw(canvas);
                    canvas.restore();
                    // Only a finished drawing replaces the bitmap; any exception leaves the plain
                    // image to be shared.
                    bitmap = copy;
                } catch (Exception e) {
                    activity = activity2;
                }
                try {
                    // The image is saved first and shared to Instagram only if a URI comes back;
                    // if no app can take the share, a toast says Instagram is not installed.
                    Uri uri = ImageFiles.saveBitmap(activity, bitmap, "bd_ig_share_code");
                    if (uri != null) {
                        AppUtils.shareImageToInstagram(activity, uri);
                    }
                } catch (ActivityNotFoundException unused) {
                    AppUtils.showToast(activity, R.string.instagram_not_installed_general);
                }
            }
            break;
        case 10:
            SphereDashboardFragment sphereDashboardFragment = (SphereDashboardFragment) target;
            int i7 = SphereDashboardFragment.STATE_NONE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereDashboardFragment, "this$0");
            // Kind 10 asks the dashboard view model for fresh data, passing false.
            sphereDashboardFragment.getViewModel().requestRefresh(false);
            break;
        case 11:
            SphereTransactionDetailFragment sphereTransactionDetailFragment = (SphereTransactionDetailFragment) target;
            int i8 = SphereTransactionDetailFragment.requestCode;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereTransactionDetailFragment, "this$0");
            FragmentActivity activity3 = sphereTransactionDetailFragment.getActivity();
            // Navigation happens only when the host activity implements FragmentFactory; otherwise
            // the click is ignored.
            FragmentFactory fragmentFactory = activity3 instanceof FragmentFactory ? (FragmentFactory) activity3 : null;
            if (fragmentFactory != null) {
                RouteUtils.navigateTo(fragmentFactory, null, null, null, 7);
                break;
            }
            break;
        default:
            // Any kind outside 0 to 11 lands here, so target must be a SpherePinBaseFragment.
            SpherePinBaseFragment spherePinBaseFragment = (SpherePinBaseFragment) target;
            int i9 = SpherePinBaseFragment.requestCode;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spherePinBaseFragment, "this$0");
            FragmentActivity activity4 = spherePinBaseFragment.getActivity();
            FragmentFactory fragmentFactory2 = activity4 instanceof FragmentFactory ? (FragmentFactory) activity4 : null;
            if (fragmentFactory2 != null) {
                // Opens tab 12016 through the host activity, and only when that activity is a
                // FragmentFactory.
                fragmentFactory2.createFragmentForTab(12016, false);
                return;
            }
            return;
        }
    }
}
