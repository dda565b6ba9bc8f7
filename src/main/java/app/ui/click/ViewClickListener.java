/*
 * Maps a click to one of eleven handlers by the integer fixed at construction, mirroring the other
 * shared listener but for a separate set of targets. onClick casts the stored target to the type
 * its case expects and then tracks and shares an image, opens a screen through a factory, shows a
 * dialog, dismisses or leaves a screen, or forwards to a callback or view model. Cases 0 to 9 are
 * explicit, and any other index runs the default branch. A target whose type does not match its
 * index fails at the cast.
 */
package app.ui.click;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.tellelin.TelleLinFragment;
import com.alsabex.selfcare.discover.dailypack.DiscoverAdapter;
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceCoverageInfoScreen;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.CustomDialog;
import com.alsabex.selfcare.ui.dialog.discount.DiscountAddonDialogFragment;
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2;
import com.alsabex.selfcare.ui.profile.ProfileCardContainer;
import com.alsabex.selfcare.ui.profile.BuyDeviceCardView;
import com.alsabex.selfcare.v2.insurance.view.OrderConfirmFragment;
import com.alsabex.selfcare.v2.settings.view.MarketingSettingsFragment;

import app.util.AppUtils;

import util.ImageFiles;

import coverage.CoverageReport;

import app.map.FragmentFactory;

import roaming.RoamingCardController;
import roaming.RoamingDialogListener;

import app.instrumentation.Instrumentation;

/**
 * Shared click listener; {@link #caseIndex} selects which handler runs for {@link #target}.
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Values 0 to 9 select a named branch in onClick; every other value, negatives included,
     * selects the default branch.
     */
    public final int caseIndex;
    public final Object target;


    /**
     * No validation is done here; a wrong or null target only fails when the click is handled.
     */
    public ViewClickListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }


    /**
     * Only the Runnable branch uses the clicked view; the others work entirely from target.
     */
    @Override
    public final void onClick(View view) {


        switch (caseIndex) {

            case 0: {
                TargetFragment fragment = (TargetFragment) target;
                int i = TargetFragment.DEFAULT_CODE;
                fragment.handleSecondaryClick();
                break;
            }

            case 1: {
                TelleLinFragment fragment = (TelleLinFragment) target;
                int i = TelleLinFragment.DEFAULT_CODE;

                // The share tap is tracked before the context check, so it is counted even when
                // the share cannot proceed.
                Instrumentation.trackResource(
                        Instrumentation.INSTANCE, R.string.dream_plan_share_to_ig,
                        ViewIdentifierType.telleLin,
                        UserAction.click,
                        null, null, null, 56);

                // getContext is null once the fragment is detached, and then the whole share is
                // skipped.
                Context context = fragment.getContext();
                if (context != null) {
                    // Only ActivityNotFoundException is caught, and it is reported with a toast;
                    // any other exception from loading, saving or sharing propagates.
                    try {
                        Bitmap screenshotBmp = AppUtils.loadBitmapFromAssets(context, "dream_plan.png");
                        // Each step can yield null, and the chain stops silently at the first one.
                        if (screenshotBmp != null) {
                            Uri imageUri = ImageFiles.saveBitmap(context, screenshotBmp, "bd_ig_share_code.png");
                            if (imageUri != null) {
                                AppUtils.shareImageToInstagram(context, imageUri);
                            }
                        }
                    } catch (ActivityNotFoundException e) {
                        AppUtils.showToast(context, R.string.instagram_not_installed_general);
                    }
                }
                break;
            }

            case 2: {
                DiscoverAdapter.Item item = (DiscoverAdapter.Item) target;
                item.onClick.invoke();
                break;
            }

            case 3: {
                InsuranceCoverageInfoScreen screen = (InsuranceCoverageInfoScreen) target;
                int i = InsuranceCoverageInfoScreen.DEFAULT_CODE;
                Bundle bundle = new Bundle();
                // The report is dereferenced unchecked; its partnerUrl is stored under url even
                // when null.
                CoverageReport report = screen.insuranceCoverageReport;
                bundle.putString("url", report.partnerUrl);
                FragmentFactory fragmentFactory = screen.fragmentFactory;
                if (fragmentFactory != null) {
                    fragmentFactory.createFragment(2049, false, bundle);
                }
                break;
            }

            case 4: {
                RoamingCardController controller = (RoamingCardController) target;
                // The positive button's listener is built from the controller, so the dialog's
                // action goes back to the controller.
                RoamingDialogListener callback = new RoamingDialogListener(controller, 0);
                String message = controller.context.getString(R.string.roaming_card_dialog_description);
                CustomDialog.Builder builder = new CustomDialog.Builder();
                builder.title = controller.context.getString(R.string.roaming_card_dialog_title);
                builder.message = message;
                builder.positiveText = controller.context.getString(R.string.roaming_card_dialog_action);
                builder.cancelable = true;
                builder.positiveListener = callback;
                builder.show(controller.context);
                break;
            }

            case 5: {

                DiscountAddonDialogFragment dialogFragment = (DiscountAddonDialogFragment) target;
                int i = DiscountAddonDialogFragment.REQUEST_CODE;

                // Unlike dismiss, dismissAllowingStateLoss does not throw when the host has
                // already saved its state.
                dialogFragment.dismissAllowingStateLoss();
                break;
            }
            case 6: {

                MVVMBaseFragmentV2 fragment = (MVVMBaseFragmentV2) target;
                int i = MVVMBaseFragmentV2.DEFAULT_CODE;
                fragment.goBack();

                break;
            }

            case 7: {
                BuyDeviceCardView cardView = (BuyDeviceCardView) target;
                // Tracking runs before the URL lookup, so it is recorded even if reading the
                // config throws. A null URL falls back to a fixed store address.
                cardView.tracker.onBuyDeviceClick();

                String url = cardView.remoteConfig.getValue().getProfileBuyDeviceCard().getUrl();
                if (url == null) {
                    url = "https://store.example/manage/order";
                }

                ((ProfileCardContainer.CardActionListener) cardView.navigationListener).openUrl(url);
                break;
            }
            case 8: {
                // Here target is a Runnable. view.post queues it on the view's message queue
                // instead of running it inside the click, and a null target is ignored.
                Runnable runnable = (Runnable) target;
                if (runnable != null) {
                    view.post(runnable);
                }
                break;

            }
            case 9: {

                OrderConfirmFragment fragment = (OrderConfirmFragment) target;
                OrderConfirmFragment.Companion companion = OrderConfirmFragment.Companion;
                // Calls the parent's onActivityResult directly, with the companion's hashCode as
                // the request code, 4 as the result code and no data. requireParentFragment throws
                // if there is no parent.
                fragment.requireParentFragment().onActivityResult(OrderConfirmFragment.Companion.hashCode(), 4, null);
                break;

            }

            default: {

                // Any index outside 0 to 9 lands here and forwards the click to the fragment's
                // view model.
                MarketingSettingsFragment fragment = (MarketingSettingsFragment) target;
                int i = MarketingSettingsFragment.DEFAULT_CODE;
                fragment.getViewModel().handleClick();
                break;
            }

        }

    }
}
