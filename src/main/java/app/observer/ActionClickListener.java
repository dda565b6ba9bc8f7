/*
 * Runs one of several click behaviours, picked by the integer action code fixed at construction,
 * on a target object that is cast to the type that behaviour needs. Codes 0 to 13 each have their
 * own branch, covering back navigation, dialog dismissal, sharing, tracking, ordering and page
 * routing; any other code falls to a default branch that expects a FragmentActivity. The listener
 * keeps no state beyond its two final fields, so one instance can serve every click on a view. The
 * caller alone must pair each code with the right target type, and a wrong pairing only shows up
 * as a ClassCastException when the view is clicked.
 */
package app.observer;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.instrumentation.clevertap.Item;
import com.alsabex.selfcare.discover.movies.MovieDetailsFragment;
import com.alsabex.selfcare.noncircles.ui.dialog.InsuranceCancelDialog;
import com.alsabex.selfcare.sweetner.circlesinfinite.view.UnlimitedRollOverFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.canceltermination.ProactiveChurnDialog;
import com.alsabex.selfcare.ui.fragment.SupportFragment;
import com.alsabex.selfcare.ui.support.SupportCardView;
import com.alsabex.selfcare.unlimiteddata.rollover.model.pojo.UnlimitedDataRollOverResponse;
import com.alsabex.selfcare.v2.ecosystem.pg.view.viewholders.PollViewHolder;
import com.alsabex.selfcare.v2.familyplan.view.FamilyPlanNewOrderSummaryFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.SphereUnlockCardSuccessFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderViewModelV2;

import app.instrumentation.Instrumentation;
import common.CommonUtils;
import dialogs.DismissibleDialog;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import analytics.OrderSummaryPresenter;
import pages.PageNavigator;
import app.common.ProfileViewModel;
import app.profile.ProfileMenuAdapter;
import rating.chat.RatingChatFragment;
import sharing.ShareImageGenerator;
import supportcards.SupportCardItem;
import util.ImageFiles;
import app.util.AppUtils;

/**
 * Click listener that runs the behaviour selected by {@code action} on {@code target}.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 13 have dedicated branches, and any other value,
     * negatives included, runs the default branch.
     */
    public final int action;
    /**
     * Held untyped and cast inside onClick, so its runtime type must match what the branch chosen
     * by action expects.
     */
    public final Object target;

    /**
     * Arguments come target first and action second, the reverse of the field declaration order.
     */
    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // Starts empty, so the share in case 3 still has a non-null caption when the response
        // carries no text.
        String shareText = "";
        switch (i){
            case 0:
                // Code 0 leaves the movie details screen through the fragment's own navigateBack.
                MovieDetailsFragment movieDetailsFragment = (MovieDetailsFragment)this.target;
                movieDetailsFragment.navigateBack();
                return;
            case 1:
                InsuranceCancelDialog insuranceCancelDialog = (InsuranceCancelDialog)this.target;
                InsuranceCancelDialog.CancelCallback callbacks = insuranceCancelDialog.callbacks;
                // The callback holder and the function it returns are both optional; if either is
                // null, no result is reported, but the dialog is still finished below.
                if(callbacks != null){
                    Function1<String, Unit> onResult = callbacks.getCallback();
                    if(onResult != null){
                        onResult.invoke("");
                    }
                }
                // finish runs whether or not a callback fired, so this click always closes the
                // dialog.
                insuranceCancelDialog.finish();
                return;
            case 2:
                // Code 2 accepts any Fragment and forwards the click as a system back press to its
                // hosting activity.
                Fragment backFragment = (Fragment)this.target;
                // The back press is sent only when CommonUtils does not report the host activity
                // invalid and getActivity also returns non-null.
                if(!CommonUtils.isActivityInvalid(backFragment.getActivity())){
                    ComponentActivity hostActivity = backFragment.getActivity();
                    if(hostActivity != null){
                        hostActivity.onBackPressed();
                    }
                }
                return;
            case 3:
                // Code 3 shares the rollover offer; if the view model holds no response yet, or
                // the response has no share info, the click does nothing at all, not even
                // tracking.
                UnlimitedRollOverFragment unlimitedRollOverFragment = (UnlimitedRollOverFragment)this.target;
                UnlimitedDataRollOverResponse rollOverResponse = unlimitedRollOverFragment.getViewModel().rolloverData.getValue();
                if(rollOverResponse != null){
                    UnlimitedDataRollOverResponse.ShareInfo shareInfo = rollOverResponse.getShareInfo();
                    if(shareInfo != null){
                        if(shareInfo.getShareText() != null){
                            // A null share text keeps the empty default: a response with share
                            // info but no text still shares an image with an empty caption.
                            shareText = shareInfo.getShareText();
                        }
                        Context context = unlimitedRollOverFragment.getContext();
                        try {
                            // Builds an image from the named asset and the text, saves it to a
                            // file and hands its Uri to the story-share helper; a null bitmap or a
                            // null Uri ends the share without any message.
                            Bitmap bitmap = ShareImageGenerator.Companion.createShareImage(context, "ud_rollover_ig.png", shareText);
                            if(bitmap != null){
                                Uri uri = ImageFiles.saveBitmap(context, bitmap, "bd_ig_share_code.png");
                                if(uri != null){
                                    AppUtils.shareToInstagramStory(context, uri);
                                }
                            }
                        } catch (ActivityNotFoundException e) {
                            // ActivityNotFoundException, raised when no app can receive the share,
                            // becomes a toast, but only when the fragment still has a context.
                            if(context != null){
                                AppUtils.showToast(context, R.string.instagram_not_installed_general);
                            }
                        }
                        // Runs after the share attempt, including when that attempt ended in the
                        // caught exception above.
                        unlimitedRollOverFragment.handleShareText(shareText, false, false);
                        // Tracking is recorded last, after the share text has been handled.
                        if(unlimitedRollOverFragment.getViewModel() != null){
                            Instrumentation.INSTANCE.trackResource(R.string.rollover_instrumentation_5,
                                    ViewIdentifierType.unlimitedDataRollover, UserAction.click, null, null, null);
                        }
                    }
                }
                return;
            case 4:
                ProactiveChurnDialog proactiveChurnDialog = (ProactiveChurnDialog)this.target;
                proactiveChurnDialog.onBackPressed();
                return;
            case 5:
                // Code 5 opens the manage-order page from the profile menu and falls back to a
                // fixed URL when the config has no manage-order URL.
                ProfileMenuAdapter profileMenuAdapter = (ProfileMenuAdapter)this.target;
                ProfileViewModel profileViewModel = profileMenuAdapter.controller;
                String orderUrl = profileViewModel.configRepository.getConfig().getManageOrderUrl();
                String url = orderUrl == null ? "https://shop.example/manage/order" : orderUrl;
                // The click is tracked first, then the order interactor is notified, and the
                // open-URL event is emitted last.
                Instrumentation.track("9c0f1616-94a6-4f81-a031-80e4971b797e", ViewIdentifierType.uuid, null, UserAction.click,
                        CommonUtils.listOf(new String[]{"b96b7b11-e340-432f-a009-3b7c2431746a"}));
                profileViewModel.orderInteractor.onManageOrder();
                // The page is opened through the view model's event stream rather than directly,
                // with null as the second event argument.
                profileViewModel.events.onNext(new ProfileViewModel.Event.OpenUrl(url, null));
                return;
            case 6:
                // Code 6 routes a support card tap to a FAQ or contact page.
                SupportCardItem supportCardItem = (SupportCardItem)this.target;
                SupportCardView.CardActionListener listener = supportCardItem.listener;
                SupportCardView.CardActionType actionType = supportCardItem.actionType;
                // The card's listener must be a SupportFragment.CardActionHandler; a card whose
                // listener is another implementation throws ClassCastException here.
                SupportFragment.CardActionHandler handler = (SupportFragment.CardActionHandler) listener;
                // Each listed action type opens its own page id through the outer fragment's
                // navigator, always with false as the second argument. A null navigator makes the
                // tap a no-op, unlisted types do nothing, and a null actionType throws
                // NullPointerException from this switch.
                switch (actionType) {
                    case ACTION_FAQ_MYPLAN: {
                        PageNavigator navigator = handler.this$0.pageNavigator;
                        if(navigator != null){
                            navigator.openPage(2019, false);
                        }
                        break;
                    }
                    case ACTION_FAQ_PORTING: {
                        PageNavigator navigator = handler.this$0.pageNavigator;
                        if(navigator != null){
                            navigator.openPage(2020, false);
                        }
                        break;
                    }
                    case ACTION_FAQ_BILLING: {
                        PageNavigator navigator = handler.this$0.pageNavigator;
                        if(navigator != null){
                            navigator.openPage(2021, false);
                        }
                        break;
                    }
                    case ACTION_FAQ_ROAMING: {
                        PageNavigator navigator = handler.this$0.pageNavigator;
                        if(navigator != null){
                            navigator.openPage(2022, false);
                        }
                        break;
                    }
                    case ACTION_FAQ_SIGNUP: {
                        PageNavigator navigator = handler.this$0.pageNavigator;
                        if(navigator != null){
                            navigator.openPage(2031, false);
                        }
                        break;
                    }
                    case ACTION_FAQ_BUY_DEVICE: {
                        PageNavigator navigator = handler.this$0.pageNavigator;
                        if(navigator != null){
                            navigator.openPage(2032, false);
                        }
                        break;
                    }
                    case ACTION_FAQ_PLANS: {
                        PageNavigator navigator = handler.this$0.pageNavigator;
                        if(navigator != null){
                            navigator.openPage(2033, false);
                        }
                        break;
                    }
                    case ACTION_FAQ_NETWORK: {
                        PageNavigator navigator = handler.this$0.pageNavigator;
                        if(navigator != null){
                            navigator.openPage(2034, false);
                        }
                        break;
                    }
                    case ACTION_FAQ_SHOW_ALL: {
                        PageNavigator navigator = handler.this$0.pageNavigator;
                        if(navigator != null){
                            navigator.openPage(2011, false);
                        }
                        break;
                    }
                    case ACTION_FAQ_FB_CHAT: {
                        PageNavigator navigator = handler.this$0.pageNavigator;
                        if(navigator != null){
                            navigator.openPage(2035, false);
                        }
                        break;
                    }
                    case ACTION_FAQ_ZENDESK_REQUEST: {
                        PageNavigator navigator = handler.this$0.pageNavigator;
                        if(navigator != null){
                            navigator.openPage(2017, false);
                        }
                        break;
                    }
                    case ACTION_FAQ_EMAIL: {
                        PageNavigator navigator = handler.this$0.pageNavigator;
                        if(navigator != null){
                            navigator.openPage(2010, false);
                        }
                        break;
                    }
                    case ACTION_FAQ_VOICEMAIL: {
                        PageNavigator navigator = handler.this$0.pageNavigator;
                        if(navigator != null){
                            navigator.openPage(2018, false);
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            case 7:
                // Code 7 accepts any Android Dialog, while code 8 needs the project's
                // DismissibleDialog; both only dismiss.
                Dialog dialog = (Dialog)this.target;
                dialog.dismiss();
                return;
            case 8:
                DismissibleDialog dismissibleDialog = (DismissibleDialog)this.target;
                dismissibleDialog.dismiss();
                return;
            case 9:
                // Code 9 hands off to a static handler that also receives the clicked view.
                PollViewHolder.handleClick((PollViewHolder)this.target, view);
                return;
            case 10:
                // Code 10 tracks the order with the button's current label and the localized
                // FamilyPlanSummary name, then places the order.
                FamilyPlanNewOrderSummaryFragment familyPlanFragment = (FamilyPlanNewOrderSummaryFragment)this.target;
                OrderSummaryPresenter orderPresenter = familyPlanFragment.getOrderPresenter();
                Button orderNowButton = familyPlanFragment.orderNowButton;
                String buttonText = orderNowButton.getText().toString();
                Item item = Item.FamilyPlanSummary;
                // requireContext throws if the fragment is detached, and because that happens
                // before tracking, neither tracking nor the order runs in that case.
                Context ctx = familyPlanFragment.requireContext();
                orderPresenter.trackEvent(buttonText, item.getLocalizedString(ctx));
                // The order is placed only after tracking, so the tracked label is the one shown
                // at the moment of the tap.
                familyPlanFragment.getSharedViewModel().placeOrder();
                return;
            case 11:
                NetworkDiagnosisFragment networkDiagnosisFragment = (NetworkDiagnosisFragment)this.target;
                // Code 11 starts a diagnosis run on the fragment's view model.
                networkDiagnosisFragment.getViewModel().runDiagnosis();
                return;
            case 12:
                SphereUnlockCardSuccessFragment unlockCardSuccessFragment = (SphereUnlockCardSuccessFragment)this.target;
                // Code 12 closes the unlock-success screen through the fragment.
                unlockCardSuccessFragment.closeScreen();
                return;
            case 13:
                SphereCardOrderFragmentV2 cardOrderFragment = (SphereCardOrderFragmentV2)this.target;
                // Code 13 sends the back press first and then sets the action status to PREHOOK,
                // so the status changes only after the back press has been dispatched.
                cardOrderFragment.requireActivity().onBackPressed();
                cardOrderFragment.getViewModel().updateActionStatus(SphereCardOrderViewModelV2.ActionStatus.PREHOOK);
                return;
            default:
                // Every other code expects a FragmentActivity and shows a new RatingChatFragment
                // under the tag RatingChatDialog. A plain Activity passes the first cast but fails
                // the second.
                Activity activity = (Activity)this.target;
                FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                new RatingChatFragment().show(supportFragmentManager, "RatingChatDialog");
                return;
        }
    }
}
