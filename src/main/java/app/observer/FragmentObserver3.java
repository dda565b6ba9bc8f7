/*
 * Hands each value from an observed androidx lifecycle source to one per-screen update routine,
 * chosen by the integer kind fixed at construction. The constructor stores a fragment and a kind.
 * onChanged casts that fragment and the incoming value to the types its branch expects, then
 * writes the result into the fragment's views, bindings, adapter, view model or fragment manager.
 * Kinds 0 through 12 each map to one fragment type, and every other kind falls to the default
 * branch, which updates a PIN reset screen. Apart from the two final fields nothing is kept
 * between calls, so each emission is handled on its own.
 */
package app.observer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.analytics.actions.ActionTracker;
import app.databinding.IntlBillBinding;
import app.databinding.SphereCardOrderBinding;
import app.databinding.SphereDeleteAcctBinding;
import app.databinding.PaymentMethodBinding;
import app.databinding.SpeedTestBinding;
import app.dashboard5.EditTextExtensions;
import app.dashboard5.ErrorDialogs;
import app.callbacks6.ScreenClickListener;
import app.eventbooking.EventSections;
import com.bumptech.glide.RequestManager;
import app.listeners.ViewClickHandler;
import app.listeners3.ClickHandler;
import logging.AppLog;
import app.passport.PassportAdapter;
import app.passport.PassportViewModel;
import app.referral.dialog.ReferralBroadcastDialog;
import app.soltavia.views.MultiActionClickListener;
import app.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.alsabex.api.model.account.PopupModel;
import com.alsabex.api.retrofit.exception.GeneralServiceException;
import com.alsabex.selfcare.discover.movies.MoviesOnboardingFragment;
import com.alsabex.selfcare.discover.movies.ScreenState;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventCategorySectionFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.views.EventCategorySectionView;
import com.alsabex.selfcare.sweetner.circlesinfinite.view.SubscriptionBillFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.contacts.ContactBroadcastFragment;
import com.alsabex.selfcare.ui.dialog.CustomDialog;
import com.alsabex.selfcare.ui.dialog.WhitePagesListingDialog;
import com.alsabex.selfcare.ui.fragment.BaseFragment;
import com.alsabex.selfcare.ui.planrenewal.PlanRenewalOrderFragment;
import com.alsabex.selfcare.ui.profile.IntlProfileFragment;
import com.alsabex.selfcare.unlimiteddata.rollover.view.UnlimitedRollOverDeactiveFragment;
import com.alsabex.selfcare.v2.speedtest.view.SpeedTestFragment;
import com.alsabex.selfcare.v2.sphere.service.model.Passport;
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.SphereDeleteAcctFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupStatusFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2;
import com.alsabex.selfcare.v2.sphere.view.passport.SpherePassportFragment;
import com.alsabex.selfcare.v2.sphere.view.pin.acct.SpherePinUnlockViewModel;
import com.alsabex.selfcare.v2.sphere.view.pin.reset.SpherePinResetFragment;
import com.alsabex.selfcare.v2.sphere.widget.SphereAddressBlock;
import contacts.BroadcastContactResponse;
import plan.ui.PlanRenewalViewModel;

import java.net.UnknownHostException;
import java.util.ArrayList;

import kotlin.Pair;

/** Shared observer; {@code kind} selects which fragment's update handler runs. */
public final class FragmentObserver3 implements androidx.lifecycle.Observer {

    /**
     * Picks the branch in onChanged. It must match the runtime class of target, because each
     * branch casts target without checking and a mismatch throws ClassCastException on the first
     * emission.
     */
    public final int kind;
    /**
     * Stored as Object although the constructor only accepts a BaseFragment. Each branch narrows
     * it with a cast to the concrete fragment class for its kind.
     */
    public final Object target;

    /**
     * Nothing is checked here. An out-of-range kind is accepted and later routed to the default
     * branch, which casts target to SpherePinResetFragment.
     */
    public FragmentObserver3(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs once per emitted value. The value's expected type also depends on kind (Throwable,
     * EventSections, Integer, Boolean, String and others), and a value of another type throws
     * ClassCastException. Branches that pass the value to Kotlin's checkNotNullExpressionValue
     * throw on null, while the branches that test for null simply do nothing.
     */
    @Override
    public final void onChanged(Object value) {
        // Each case works only with its own locals and ends in break, or return in case 1. Because
        // no statement follows the switch, both exits have the same effect.
        switch (kind) {
            case 0: {
                // Case 0 turns a loading failure into the movies onboarding error screen.
                MoviesOnboardingFragment fragment = (MoviesOnboardingFragment) target;
                Throwable throwable = (Throwable) value;
                int arg = MoviesOnboardingFragment.INITIAL_POSITION;
                // checkNotNullParameter throws if the fragment is null. Every
                // throwUninitializedPropertyAccessException call in this method always throws, so
                // the throw null that follows each one is never reached, and an unset view field
                // fails loudly instead of being skipped.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A DNS lookup failure only reveals the refresh view and leaves the error title
                // and body as they were. Any other Throwable, including a null value because
                // instanceof is false for null, sets the generic loading-error title and body and
                // hides the refresh view.
                if (throwable instanceof UnknownHostException) {
                    TextView textView3 = fragment.refreshLayout;
                    if (textView3 != null) {
                        textView3.setVisibility(View.VISIBLE);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragment_base_layout_refresh");
                        throw null;
                    }
                } else {
                    // The title and body are set before the refresh view is hidden. If either text
                    // view is unset, the method throws before any view changes.
                    TextView textView4 = fragment.errorTitle;
                    if (textView4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("error_text_view");
                        throw null;
                    }
                    textView4.setText(fragment.getResources().getString(R.string.data_loading_error_message_title));
                    TextView textView5 = fragment.errorBody;
                    if (textView5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("error_text_view_body");
                        throw null;
                    }
                    textView5.setText(fragment.getResources().getString(R.string.data_loading_error_message_body));
                    TextView textView6 = fragment.refreshLayout;
                    if (textView6 != null) {
                        textView6.setVisibility(View.GONE);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragment_base_layout_refresh");
                        throw null;
                    }
                }
                // Both paths reach this step, so every emission on this source puts the screen
                // into ScreenState.ERROR and logs the throwable, whatever its type.
                fragment.showState(ScreenState.ERROR);
                AppLog.logger.error(throwable);
                break;
            }
            case 1: {
                // Case 1 rebuilds the category and section picker from an EventSections value each
                // time one is emitted.
                EventCategorySectionFragment fragment = (EventCategorySectionFragment) target;
                EventSections eventSectionContent = (EventSections) value;
                int arg = EventCategorySectionFragment.DEFAULT_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                EventCategorySectionView eventCategorySectionView = fragment.eventCategorySectionView;
                if (eventCategorySectionView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("eventCategorySectionView");
                    throw null;
                }
                // The fragment registers itself as the selection listener on every emission,
                // before the picker's content is rebuilt.
                eventCategorySectionView.setCategorySectionSelectedListener(fragment);
                EventCategorySectionView eventCategorySectionView2 = fragment.eventCategorySectionView;
                if (eventCategorySectionView2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("eventCategorySectionView");
                    throw null;
                }
                // Throws on a null EventSections, before any child view is removed, so the old
                // content stays on screen.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventSectionContent, "it");
                // Removing the children first keeps repeated emissions from stacking a second
                // inflated layout inside the view. Inflation uses attachToRoot false, so the
                // layout is added explicitly only after its child widgets are found.
                eventCategorySectionView2.removeAllViews();
                View categoryView = LayoutInflater.from(eventCategorySectionView2.getContext()).inflate(R.layout.view_event_category_section, eventCategorySectionView2, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(categoryView, "from(context).inflate(\n \u2026          false\n        )");
                View findViewById = categoryView.findViewById(R.id.selectCategoryBtn);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.selectCategoryBtn)");
                // The four child widgets are cached on the view's own fields. The rest of this
                // branch reads them from there, so they must be assigned before the visibility and
                // listener steps below.
                eventCategorySectionView2.selectCategoryBtn = (TextView) findViewById;
                View findViewById2 = categoryView.findViewById(R.id.selectSectionBtn);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.selectSectionBtn)");
                eventCategorySectionView2.selectSectionBtn = (TextView) findViewById2;
                View findViewById3 = categoryView.findViewById(R.id.seatSectionLayoutImage);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.seatSectionLayoutImage)");
                eventCategorySectionView2.sectionLayoutImage = (ImageView) findViewById3;
                View findViewById4 = categoryView.findViewById(R.id.infoMessage);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.infoMessage)");
                eventCategorySectionView2.infoMessageText = (TextView) findViewById4;
                eventCategorySectionView2.addView(categoryView);
                TextView textView7 = eventCategorySectionView2.selectSectionBtn;
                if (textView7 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectSectionBtn");
                    throw null;
                }
                // The section button starts at half opacity on every rebuild, and nothing in this
                // branch raises it again.
                textView7.setAlpha(0.5f);
                // This value is read only for the empty test. The Glide load below calls
                // getImageUrl a second time.
                String imageUrl = eventSectionContent.getImageUrl();
                // hideImage is a flag, not a count: it stays 1 when the image URL is null or empty, and 1
                // hides the section image and info message. Any non-empty URL sets it to 0 and
                // shows both.
                int hideImage = 1;
                if (!(imageUrl == null || imageUrl.length() == 0)) {
                    hideImage = 0;
                }
                if (hideImage != 0) {
                    TextView infoText = eventCategorySectionView2.infoMessageText;
                    if (infoText == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("infoMessageText");
                        throw null;
                    }
                    infoText.setVisibility(View.GONE);
                    ImageView sectionImage = eventCategorySectionView2.sectionLayoutImage;
                    if (sectionImage == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sectionLayoutImage");
                        throw null;
                    }
                    sectionImage.setVisibility(View.GONE);
                } else {
                    ImageView sectionImage = eventCategorySectionView2.sectionLayoutImage;
                    if (sectionImage == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sectionLayoutImage");
                        throw null;
                    }
                    // Glide.with(sectionImage) ties the request to the image view's context, and
                    // the placeholder drawable shows until the URL has loaded.
                    RequestBuilder request = ((RequestManager) Glide.with(sectionImage)).load(eventSectionContent.getImageUrl()).placeholder(R.drawable.ic_event_placeholder);
                    ImageView imageView = eventCategorySectionView2.sectionLayoutImage;
                    if (imageView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sectionLayoutImage");
                        throw null;
                    }
                    // The load is started before the image is made visible. Then the image and the
                    // info message are both shown together.
                    request.into(imageView);
                    ImageView imageView2 = eventCategorySectionView2.sectionLayoutImage;
                    if (imageView2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sectionLayoutImage");
                        throw null;
                    }
                    imageView2.setVisibility(View.VISIBLE);
                    TextView textView8 = eventCategorySectionView2.infoMessageText;
                    if (textView8 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("infoMessageText");
                        throw null;
                    }
                    textView8.setVisibility(View.VISIBLE);
                }
                TextView textView9 = eventCategorySectionView2.selectCategoryBtn;
                if (textView9 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectCategoryBtn");
                    throw null;
                }
                // Listeners are attached only after the new layout is in place. The category
                // button's listener holds the emitted content and the view, and the section
                // button's listener holds only the view.
                textView9.setOnClickListener(new MultiActionClickListener(eventSectionContent, eventCategorySectionView2, 0));
                TextView textView10 = eventCategorySectionView2.selectSectionBtn;
                if (textView10 != null) {
                    textView10.setOnClickListener(new ViewClickHandler(eventCategorySectionView2, 1));
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectSectionBtn");
                    throw null;
                }
            }
            case 2: {
                // Case 2 reports a subscription bill failure. A null value skips the whole branch.
                SubscriptionBillFragment fragment = (SubscriptionBillFragment) target;
                int arg = SubscriptionBillFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (value != null) {
                    Object it = value;
                    // A GeneralServiceException gives both a toast with its message, shown only
                    // while the fragment has a context, and a cancelable dialog with its title,
                    // message and an okay button. The early return skips the unknown-error toast
                    // below.
                    if (it instanceof GeneralServiceException) {
                        Context context = fragment.getContext();
                        if (context != null) {
                            AppUtils.showToastMessage(context, ((GeneralServiceException) it).getMessage());
                        }
                        GeneralServiceException generalServiceException = (GeneralServiceException) it;
                        String title = generalServiceException.getTitle();
                        String message = generalServiceException.getMessage();
                        String okText = fragment.getString(R.string.okay);
                        CustomDialog.Builder builder = new CustomDialog.Builder();
                        builder.cancelable = true;
                        builder.title = title;
                        builder.message = message;
                        builder.positiveText = okText;
                        builder.show(fragment.getContext());
                        return;
                    }
                    // Any other non-null value, whatever its type, only shows the generic
                    // unknown-error toast, and only when a context is available.
                    Context context2 = fragment.getContext();
                    if (context2 != null) {
                        String unknownErrorMessage = fragment.getString(R.string.dialog_error_message_unknown);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(unknownErrorMessage, "getString(R.string.dialog_error_message_unknown)");
                        AppUtils.showToastMessage(context2, unknownErrorMessage);
                    }
                }
                break;
            }
            case 3: {
                // Case 3 passes the emitted Integer straight to setVisibility. It must therefore
                // be one of View.VISIBLE (0), View.INVISIBLE (4) or View.GONE (8).
                IntlBillFragment fragment = (IntlBillFragment) target;
                Integer num = (Integer) value;
                int arg = IntlBillFragment.DEFAULT_VISIBILITY;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                IntlBillBinding intlBillBinding = fragment.binding;
                // A null binding leaves progressBar null and the update is skipped without
                // throwing. The value is checked for null only after a progress bar is found, so
                // with no binding even a null value is ignored.
                ProgressBar progressBar = intlBillBinding != null ? intlBillBinding.progressBar : null;
                if (progressBar != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(num, "it");
                    progressBar.setVisibility(num.intValue());
                    break;
                }
                break;
            }
            case 4: {
                // Case 4 handles the result of a referral broadcast. A null response is ignored
                // and leaves the processing flag untouched.
                ContactBroadcastFragment fragment = (ContactBroadcastFragment) target;
                BroadcastContactResponse broadcastResponse = (BroadcastContactResponse) value;
                ContactBroadcastFragment.Companion companion = ContactBroadcastFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (broadcastResponse != null) {
                    // Processing is cleared for success and failure alike, before any dialog
                    // appears.
                    fragment.setProcessing(false);
                    if (broadcastResponse.getSuccess()) {
                        // The loading dialog is cancelled only while it is showing. The same
                        // dialog object is still handed to the result dialog below.
                        if (fragment.getLoadingDialog().isShowing()) {
                            fragment.getLoadingDialog().cancel();
                        }
                        String code = broadcastResponse.getCode();
                        BroadcastContactResponse.Result result = broadcastResponse.getResult();
                        ReferralBroadcastDialog referralBroadcastDialog = new ReferralBroadcastDialog(code, result != null ? result.getRewardTitle() : null, fragment.getLoadingDialog(), fragment);
                        // Request code 323 marks results that this dialog delivers back to the
                        // fragment as its target. The dialog is shown under the tag
                        // ReferralsBroadcastResultsDialog.
                        referralBroadcastDialog.setTargetFragment(fragment, 323);
                        AppUtils.showDialogIfAddedTo(fragment, referralBroadcastDialog, "ReferralsBroadcastResultsDialog");
                    } else {
                        // On failure the error object may be absent. In that case both the title
                        // and the message passed to the error dialog are null.
                        BroadcastContactResponse.Error error = broadcastResponse.getError();
                        String title2 = error != null ? error.getTitle() : null;
                        BroadcastContactResponse.Error error2 = broadcastResponse.getError();
                        ErrorDialogs.createDialog(fragment.getActivity(), title2, error2 != null ? error2.getMessage() : null).show();
                    }
                }
                break;
            }
            case 5: {
                // Case 5 acts only on NavigateToAction events. Any other event type, or a null
                // value, does nothing.
                PlanRenewalOrderFragment fragment = (PlanRenewalOrderFragment) target;
                PlanRenewalViewModel.PlanRenewalEvent planRenewalEvent = (PlanRenewalViewModel.PlanRenewalEvent) value;
                int arg = PlanRenewalOrderFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (planRenewalEvent instanceof PlanRenewalViewModel.PlanRenewalEvent.NavigateToAction) {
                    PlanRenewalViewModel.PlanRenewalEvent.NavigateToAction navigateToAction = (PlanRenewalViewModel.PlanRenewalEvent.NavigateToAction) planRenewalEvent;
                    // The bundle carries the exit URL "/dashboard" and action request code 103. It
                    // is passed with the event's action to the host listener's track call.
                    Bundle bundle = new Bundle();
                    bundle.putString("exit_url", "/dashboard");
                    bundle.putInt("web_view_action_req", 103);
                    ActionTracker actionTracker = fragment.getHostListener();
                    // With no host listener the action is dropped, but the back-stack pop below
                    // still runs when loaderOnly is set.
                    if (actionTracker != null) {
                        actionTracker.track(navigateToAction.action, bundle);
                    }
                    // A loader-only fragment removes itself by popping the back stack once, after
                    // the action has been handed on.
                    if (fragment.loaderOnly) {
                        FragmentManager fragmentManager = fragment.getFragmentManager();
                        if (fragmentManager != null) {
                            fragmentManager.popBackStack();
                        }
                    }
                    break;
                }
                break;
            }
            case 6: {
                // Case 6 opens the listing screen for any non-null Boolean, true or false, because
                // the result of booleanValue is discarded. A null value does nothing.
                IntlProfileFragment fragment = (IntlProfileFragment) target;
                Boolean bool = (Boolean) value;
                int arg = IntlProfileFragment.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (bool != null) {
                    bool.booleanValue();
                    Intent intent = new Intent(fragment.getActivity(), WhitePagesListingDialog.class);
                    // The view model's current subscribeAction value goes into the intent.
                    // LiveData.getValue returns null if nothing has been set yet.
                    intent.putExtra("subscribe_action", fragment.getViewModel().subscribeAction.getValue());
                    // Request code 1201 identifies this launch when its result comes back to the
                    // fragment.
                    fragment.startActivityForResult(intent, 1201);
                    break;
                }
                break;
            }
            case 7:
                // Case 7 hands the fragment and the emitted PopupModel to the fragment's static
                // popup helper, with no checks here.
                UnlimitedRollOverDeactiveFragment.showPopupDialog((UnlimitedRollOverDeactiveFragment) target, (PopupModel) value);
                break;
            case 8: {
                // Case 8, like case 3, treats the Integer as a View visibility constant. Here,
                // though, an unset binding throws instead of being skipped.
                SpeedTestFragment fragment = (SpeedTestFragment) target;
                Integer buttonVisibility = (Integer) value;
                int arg = SpeedTestFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                SpeedTestBinding speedTestBinding = fragment.binding;
                if (speedTestBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Button button = speedTestBinding.actionButton;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonVisibility, "it");
                button.setVisibility(buttonVisibility.intValue());
                break;
            }
            case 9: {
                // Case 9 enables or disables the delete button from the emitted Boolean and never
                // hides it. An unset binding or a null value throws.
                SphereDeleteAcctFragment fragment = (SphereDeleteAcctFragment) target;
                Boolean bool2 = (Boolean) value;
                int arg = SphereDeleteAcctFragment.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                SphereDeleteAcctBinding sphereDeleteAcctBinding = fragment.binding;
                if (sphereDeleteAcctBinding != null) {
                    Button deleteButton = sphereDeleteAcctBinding.deleteButton;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool2, "it");
                    deleteButton.setEnabled(bool2.booleanValue());
                    break;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 10: {
                // Case 10 uses the emitted Integer as a drawable resource id for the status icon.
                // It must name a drawable the app defines.
                SphereTopupStatusFragment sphereTopupStatusFragment = (SphereTopupStatusFragment) target;
                Integer iconRes = (Integer) value;
                int arg = SphereTopupStatusFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereTopupStatusFragment, "this$0");
                PaymentMethodBinding sphereTopupStatusBinding = sphereTopupStatusFragment.binding;
                if (sphereTopupStatusBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView icon = sphereTopupStatusBinding.icon;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconRes, "it");
                icon.setImageResource(iconRes.intValue());
                break;
            }
            case 11: {
                // Case 11 drives both the residential address card and its text from one Boolean,
                // so the two always change visibility together. A null value throws before either
                // changes.
                SphereCardOrderFragmentV2 fragment = (SphereCardOrderFragmentV2) target;
                Boolean show = (Boolean) value;
                SphereCardOrderFragmentV2.Companion companion = SphereCardOrderFragmentV2.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                SphereCardOrderBinding sphereCardOrderBinding = fragment.binding;
                if (sphereCardOrderBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SphereAddressBlock sphereAddressBlock = sphereCardOrderBinding.residentialAddressCard;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sphereAddressBlock, "binding.residentialAddressCard");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(show, "it");
                app.ui.common.AppUtils.setVisibleOrGone(sphereAddressBlock, show);
                // The binding is read and checked a second time, and nothing between the two reads
                // changes it.
                SphereCardOrderBinding sphereCardOrderBinding2 = fragment.binding;
                if (sphereCardOrderBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = sphereCardOrderBinding2.residentialAddressText;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.residentialAddressText");
                app.ui.common.AppUtils.setVisibleOrGone(textView, show);
                break;
            }
            case 12: {
                // Case 12 handles only Loaded events. Other events leave the fragment untouched,
                // and so do Loaded events whose status is UNKNOWN, including the stored passport
                // field.
                SpherePassportFragment fragment = (SpherePassportFragment) target;
                PassportViewModel.Event event = (PassportViewModel.Event) value;
                int arg = SpherePassportFragment.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (event instanceof PassportViewModel.Event.Loaded) {
                    Passport passport = ((PassportViewModel.Event.Loaded) event).passport;
                    if (passport.getStatus() == Passport.Status.UNKNOWN) {
                        break;
                    } else {
                        // The fragment's passport is replaced before any view changes, so it
                        // always matches the passport being drawn below.
                        fragment.passport = passport;
                        PassportAdapter passportAdapter = fragment.adapter;
                        if (passportAdapter == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // A new list filled with the passport's components replaces the adapter's
                        // items. notifyDataSetChanged then redraws every row, since no finer
                        // change is reported.
                        ArrayList data = new ArrayList();
                        data.addAll(passport.getComponents());
                        passportAdapter.items = data;
                        passportAdapter.notifyDataSetChanged();
                        TextView textView2 = fragment.metaView;
                        if (textView2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvMetaString");
                            throw null;
                        }
                        Passport.Metadata metadata = passport.getMetadata();
                        // Hidden only when the metadata text is present but empty
                        boolean hide = false;
                        // Example: a null metadata or a null alert message leaves hide false, so
                        // the view stays VISIBLE while setText(null) leaves it blank. Only ""
                        // hides it.
                        if (metadata != null) {
                            String text = metadata.getAlertMessage();
                            if (text != null && text.length() == 0) {
                                hide = true;
                            }
                        }
                        textView2.setVisibility(hide ? View.GONE : View.VISIBLE);
                        Passport.Metadata metadata2 = passport.getMetadata();
                        textView2.setText(metadata2 != null ? metadata2.getAlertMessage() : null);
                        Passport.Status status = passport.getStatus();
                        // Each listed status rewrites the head text, the sub view and the primary
                        // button. A status not listed falls to default and changes none of them,
                        // so they keep what an earlier event set.
                        switch (status) {
                            case ACTIVATING:
                            case INACTIVE:
                                // ACTIVATING and INACTIVE both show the days left before inactive
                                // expiry, with the plural form chosen by that count.
                                int daysToInactiveExpiry = passport.getDaysToInactiveExpiry();
                                String quantityString = fragment.getResources().getQuantityString(R.plurals.sph_passport_activation_days_left, daysToInactiveExpiry, Integer.valueOf(daysToInactiveExpiry));
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(quantityString, "resources.getQuantityStr\u2026LeftInt\n                )");
                                // Finds the first place the day count appears as decimal text in
                                // the localized string. Example: for 3 and "3 days left to
                                // activate", E0 is 0 and the bold span covers indices 0 to 1. The
                                // plural text must contain the number, because an index of -1
                                // makes setSpan throw.
                                int E0 = kotlin.text.StringsKt.indexOf(quantityString, String.valueOf(daysToInactiveExpiry), 0, false);
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(quantityString);
                                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), E0, String.valueOf(daysToInactiveExpiry).length() + E0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                TextView textView3 = fragment.headView;
                                if (textView3 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvPassportHead");
                                    throw null;
                                }
                                textView3.setText(spannableStringBuilder);
                                Button button2 = fragment.primaryButton;
                                if (button2 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btnPassportPrimary");
                                    throw null;
                                }
                                button2.setVisibility(View.VISIBLE);
                                // ACTIVATING shows a disabled button with the activating label.
                                // INACTIVE shows an enabled activate-now button. Both get the same
                                // click handler, and a disabled button delivers no clicks.
                                button2.setText(status == Passport.Status.ACTIVATING ? fragment.getString(R.string.btn_sph_passport_activating) : fragment.getString(R.string.btn_sph_passport_activate_now));
                                button2.setEnabled(status == Passport.Status.ACTIVATING ? false : true);
                                button2.setOnClickListener(new ClickHandler(fragment, 13));
                                TextView textView4 = fragment.subView;
                                if (textView4 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvPassportSub");
                                    throw null;
                                }
                                // The sub line is hidden in both inactive states, since the head
                                // already carries the count.
                                textView4.setVisibility(View.GONE);
                                break;
                            case ACTIVE:
                                // An ACTIVE passport shows the days left until active expiry,
                                // styled with three spans over the same text.
                                int daysToActiveExpiry = passport.getDaysToActiveExpiry();
                                String quantityString2 = fragment.getResources().getQuantityString(R.plurals.sph_passport_days_left, daysToActiveExpiry, Integer.valueOf(daysToActiveExpiry));
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(quantityString2, "resources.getQuantityStr\u2026LeftInt\n                )");
                                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(quantityString2);
                                // Bolds the whole string.
                                spannableStringBuilder2.setSpan(new StyleSpan(Typeface.BOLD), 0, quantityString2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                // The 20sp span starts right after the number's decimal digits and
                                // runs to the end. For "12 days left" that is indices 2 to 12.
                                spannableStringBuilder2.setSpan(new AbsoluteSizeSpan(20, true), String.valueOf(daysToActiveExpiry).length(), quantityString2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                // This 48sp span covers the digits plus the next character,
                                // inclusive at both ends. For 12 days that is indices 0 to 3, so
                                // it overlaps the 20sp span at index 2.
                                spannableStringBuilder2.setSpan(new AbsoluteSizeSpan(48, true), 0, String.valueOf(daysToActiveExpiry).length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                TextView textView5 = fragment.headView;
                                if (textView5 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvPassportHead");
                                    throw null;
                                }
                                textView5.setText(spannableStringBuilder2);
                                Button button3 = fragment.primaryButton;
                                if (button3 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btnPassportPrimary");
                                    throw null;
                                }
                                // The button is hidden while the passport is active. The sub line
                                // then shows the expiry date text.
                                button3.setVisibility(View.GONE);
                                TextView textView6 = fragment.subView;
                                if (textView6 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvPassportSub");
                                    throw null;
                                }
                                textView6.setText(fragment.getString(R.string.sph_passport_expires_in, passport.getActiveExpiryDateText()));
                                TextView textView7 = fragment.subView;
                                if (textView7 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvPassportSub");
                                    throw null;
                                }
                                textView7.setVisibility(View.VISIBLE);
                                // A pending request to show the passport is served only here,
                                // after an ACTIVE passport's views are filled in. Other statuses
                                // leave it pending.
                                if (fragment.pendingShow) {
                                    fragment.notifyPassportSelected();
                                    break;
                                }
                                break;
                            case PENDING:
                                TextView textView8 = fragment.headView;
                                if (textView8 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvPassportHead");
                                    throw null;
                                }
                                // The start-date text from getActivationStartDateText is formatted
                                // into the head and then passed with 1 to applyStyle. Both calls
                                // must use that same text.
                                textView8.setText(fragment.getString(R.string.sph_passport_start_in, passport.getActivationStartDateText()));
                                TextView textView9 = fragment.headView;
                                if (textView9 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvPassportHead");
                                    throw null;
                                }
                                EditTextExtensions.applyStyle(textView9, new Pair(passport.getActivationStartDateText(), 1));
                                TextView textView10 = fragment.headView;
                                if (textView10 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvPassportHead");
                                    throw null;
                                }
                                // Only this branch sets the head's visibility, and no branch in
                                // this method hides it.
                                textView10.setVisibility(View.VISIBLE);
                                TextView textView11 = fragment.subView;
                                if (textView11 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvPassportSub");
                                    throw null;
                                }
                                textView11.setVisibility(View.GONE);
                                Button button4 = fragment.primaryButton;
                                if (button4 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btnPassportPrimary");
                                    throw null;
                                }
                                button4.setVisibility(View.GONE);
                                break;
                            case TERMINATED:
                            case EXPIRED:
                                // TERMINATED and EXPIRED share the travelling-soon head and a buy
                                // button.
                                TextView textView12 = fragment.headView;
                                if (textView12 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvPassportHead");
                                    throw null;
                                }
                                textView12.setText(fragment.getString(R.string.lbl_sph_passport_travelling_soon));
                                Button button5 = fragment.primaryButton;
                                if (button5 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btnPassportPrimary");
                                    throw null;
                                }
                                // The button is enabled explicitly, because an earlier ACTIVATING
                                // event may have left it disabled on this same view.
                                button5.setEnabled(true);
                                button5.setVisibility(View.VISIBLE);
                                button5.setText(fragment.getString(R.string.btn_sph_passport_buy));
                                // Each status branch that shows the button sets its own listener,
                                // replacing any listener set by an earlier event.
                                button5.setOnClickListener(new ScreenClickListener(fragment, 15));
                                TextView textView13 = fragment.subView;
                                if (textView13 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvPassportSub");
                                    throw null;
                                }
                                textView13.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            }
            default: {
                // The default branch takes every kind outside 0 to 12. It stores the emitted
                // String as the pin on the unlock view model with no null or format check. The
                // cast assumes getUnlockViewModel returns a SpherePinUnlockViewModel.
                SpherePinResetFragment fragment = (SpherePinResetFragment) target;
                String str = (String) value;
                int arg = SpherePinResetFragment.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((SpherePinUnlockViewModel) fragment.getUnlockViewModel()).pin = str;
                break;
            }
        }
    }
}
