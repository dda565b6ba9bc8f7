/*
 * Routes lifecycle Observer emissions to one of fifteen screen handlers, chosen by the kind given
 * to the constructor. Kinds 0 to 13 each have their own case, and every other kind falls to the
 * usage-logs handler. Each case casts target to the one fragment type it expects (kind 12 expects
 * a Function1) and casts the emitted value to that screen's state type. It then updates views,
 * starts an activity, shows a toast or forwards the value. Kind and target are fixed at
 * construction and read on every change, so one instance serves one screen for its whole lifetime.
 * Pairing a kind with the wrong target or value type throws ClassCastException at the first
 * emission.
 */
package app.observer;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.alsabex.api.model.account.PopupModel;
import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.referral.ReferralCard;
import com.alsabex.selfcare.discover.movies.MoviesDiscoverFragment;
import com.alsabex.selfcare.discover.movies.ScreenState;
import com.alsabex.selfcare.discover.search.DiscoverSearchFragment;
import com.alsabex.selfcare.noncircles.ui.velrivel.VelriVelFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventBookConfirmationFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventSeatFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.viewmodel.EventBookConfirmationViewModel;
import com.alsabex.selfcare.noncircles.ui.soltavia.viewmodel.SelectEventSeatViewModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.IntlBillHistory;
import com.alsabex.selfcare.ui.dialog.PayOutstandingBillsDialog;
import com.alsabex.selfcare.v2.dashboard.DashboardFragment;
import com.alsabex.selfcare.v2.referrals.ReferralsFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.shop.view.ObveNexFragment;
import com.alsabex.selfcare.v2.sphere.instrumentation.CardType;
import com.alsabex.selfcare.v2.sphere.service.model.Card;
import com.alsabex.selfcare.v2.sphere.view.dashboard.SphereDashboardFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupStartFragment;
import com.alsabex.selfcare.v2.sphere.view.pin.card.SpherePinCardChangeFragment;
import com.alsabex.selfcare.v2.sphere.widget.CardActionView;
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsFragment;

import databinding.DataBalanceBinding;
import app.databinding.SphereCardBaseBinding;
import app.databinding.SphereTopupStartBinding;
import app.databinding.UsageLogsBinding2;
import app.diagnosis.observer.ErrorAnimationListener;
import app.diagnosis.observer.LoadingAnimationListener;
import app.diagnosis.observer.SuccessAnimationListener;
import app.handlers.ChangePinViewModel;
import app.referral.ui.ReferralSheetBinder;
import app.util.AppUtils;
import contacts.ContactViewable;
import data.referral.ReferralSummary;
import viewmodel.ReportNetworkIssuesViewModel;

import java.io.Serializable;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.List;

public final class FragmentObserver implements Observer {
    /**
     * Picks the switch branch in onChanged. Values 0 to 13 map to their own cases; any other value
     * reaches the default case.
     */
    public final int kind;
    /**
     * The screen each emission acts on, or the function for kind 12. Its runtime type must match
     * what the chosen case casts it to.
     */
    public final Object target;

    public FragmentObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs on every emitted value. obj is cast with no instanceof check, so its type must agree
     * with kind.
     */
    @Override
    public final void onChanged(Object obj) {
        // Only case 7 assigns this. It stays null there whenever any link of the share-button
        // chain is missing.
        String shareUrl = null;
        switch (this.kind) {
            case 0:
                MoviesDiscoverFragment moviesDiscoverFragment = (MoviesDiscoverFragment) this.target;
                Throwable loadError = (Throwable) obj;
                int moviesPosition = MoviesDiscoverFragment.DEFAULT_POSITION;
                // Throws when target is null, before any view is touched; each case repeats this
                // check on its own target.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moviesDiscoverFragment, "this$0");
                // Only errors other than UnknownHostException replace the title and body with the
                // generic loading-error strings. For a host lookup failure, the texts already in
                // the views stay as they are.
                if (!(loadError instanceof UnknownHostException)) {
                    TextView errorTitleView = moviesDiscoverFragment.errorTitle;
                    // Like the similar checks below, a view that is not yet bound throws
                    // UninitializedPropertyAccessException, so the throw null that follows is
                    // never reached.
                    if (errorTitleView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("error_text_view");
                        throw null;
                    }
                    errorTitleView.setText(moviesDiscoverFragment.getResources().getString(R.string.data_loading_error_message_title));
                    TextView errorBodyView = moviesDiscoverFragment.errorBody;
                    if (errorBodyView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("error_text_view_body");
                        throw null;
                    }
                    errorBodyView.setText(moviesDiscoverFragment.getResources().getString(R.string.data_loading_error_message_body));
                }
                // Runs for every error type: the screen goes to ERROR, the refresh indicator
                // stops, and the throwable is logged.
                moviesDiscoverFragment.updateErrorState(ScreenState.ERROR);
                moviesDiscoverFragment.setRefreshIndicator(false);
                timber.log.Timber.e(loadError);
                return;
            case 1:
                DiscoverSearchFragment discoverSearchFragment = (DiscoverSearchFragment) this.target;
                Throwable searchError = (Throwable) obj;
                int searchState = DiscoverSearchFragment.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverSearchFragment, "this$0");
                timber.log.Timber.e(searchError);
                // A search error only logs and hides the loading indicator; no error text is set.
                discoverSearchFragment.showLoading(false);
                return;
            case 2:
                VelriVelFragment velriVelFragment = (VelriVelFragment) this.target;
                Boolean show = (Boolean) obj;
                int widgetState = VelriVelFragment.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(velriVelFragment, "this$0");
                View view = velriVelFragment.errorLayout;
                if (view != null) {
                    // A null Boolean fails this check and throws before the layout changes. true
                    // makes the error layout visible; false removes it with GONE.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(show, "show");
                    view.setVisibility(!show.booleanValue() ? View.GONE : View.VISIBLE);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("errorLayout");
                throw null;
            case 3:
                // Kinds 3, 4 and 13 hand the cast state straight to a static render method on the
                // fragment, and that method decides everything shown for those screens.
                EventBookConfirmationFragment.renderState((EventBookConfirmationFragment) this.target, (EventBookConfirmationViewModel.ViewState) obj);
                return;
            case 4:
                SelectEventSeatFragment.renderState((SelectEventSeatFragment) this.target, (SelectEventSeatViewModel.UiState) obj);
                return;
            case 5:
                IntlBillHistory intlBillHistory = (IntlBillHistory) this.target;
                List bills = (List) obj;
                IntlBillHistory.Companion companion = IntlBillHistory.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intlBillHistory, "this$0");
                // Any non-null list, even an empty one, opens the outstanding-bills screen; a null
                // emission does nothing.
                if (bills != null) {
                    Intent intent = new Intent(intlBillHistory.getActivity(), PayOutstandingBillsDialog.class);
                    // The map holds a single entry, register_listener = TRUE, which is copied into
                    // the intent in insertion order. Boolean is Serializable, so the entry goes
                    // through the first branch.
                    LinkedHashMap extras = new LinkedHashMap();
                    extras.put("register_listener", Boolean.TRUE);
                    for (Object key : extras.keySet()) {
                        Object value = extras.get(key);
                        if (value instanceof Serializable) {
                            intent.putExtra((String) key, (Serializable) value);
                        } else if (extras.get(key) instanceof String) {
                            intent.putExtra((String) key, (String) value);
                        } else if (extras.get(key) instanceof Boolean) {
                            intent.putExtra((String) key, (Boolean) value);
                        }
                    }
                    // The result returns to the fragment's onActivityResult under request code
                    // 7717, so that handler must check for the same number.
                    intlBillHistory.startActivityForResult(intent, 7717);
                    return;
                }
                return;
            case 6:
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                PopupModel popupModel = (PopupModel) obj;
                boolean debugEnabled = DashboardFragment.sDebugEnabled;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                android.app.Dialog dialog = dashboardFragment.bottomSheetDialog;
                // An open bottom sheet is dismissed first so the popup is not shown on top of it.
                // A closed or absent dialog is left alone.
                if (dialog != null && dialog.isShowing()) {
                    android.app.Dialog shownDialog = dashboardFragment.bottomSheetDialog;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(shownDialog);
                    shownDialog.dismiss();
                }
                dashboardFragment.hideLoading();
                // A null popup throws here, after the loading state has already been hidden.
                kotlin.jvm.internal.Intrinsics.checkNotNull(popupModel);
                dashboardFragment.updateTitle(popupModel.title, false);
                // Passes the fragment itself, together with the number 124, to showPopup.
                dashboardFragment.showPopup(popupModel, dashboardFragment, 124);
                return;
            case 7:
                ReferralsFragment referralsFragment = (ReferralsFragment) this.target;
                ReferralSummary.ReferralCodeSummary referralCodeSummary = (ReferralSummary.ReferralCodeSummary) obj;
                int referralState = ReferralsFragment.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(referralsFragment, "this$0");
                // A null summary throws NullPointerException on this first read. The referral
                // text, code and link go into the fields firstName, inviteCode and lastName.
                referralsFragment.firstName = referralCodeSummary.getReferralText();
                referralsFragment.inviteCode = referralCodeSummary.getReferralCode();
                referralsFragment.lastName = referralCodeSummary.getReferralLink();
                ReferralCard.ShareButton shareButton = referralCodeSummary.getShareButton();
                Action action;
                Action.Data data;
                Action.ShareOnIG shareOnIG;
                String countryIso;
                // Walks shareButton, action, data, shareOnIG and countryIso, stopping at the first
                // null. Any null along the way leaves countryIso as the empty string.
                if (shareButton == null || (action = shareButton.getAction()) == null || (data = action.getData()) == null
                        || (shareOnIG = data.getShareOnIG()) == null || (countryIso = shareOnIG.getCountryIso()) == null) {
                    countryIso = "";
                }
                referralsFragment.countryIso = countryIso;
                ReferralCard.ShareButton rewardButton = referralCodeSummary.getShareButton();
                Action rewardAction;
                Action.Data rewardData;
                Action.ShareOnIG rewardShare;
                Double reward;
                // The same walk is repeated for the reward, and a missing link gives 0.0. For
                // example, a share button whose action has no data yields countryIso "",
                // rewardAmount 0.0 and shareUrl null.
                if (rewardButton == null || (rewardAction = rewardButton.getAction()) == null || (rewardData = rewardAction.getData()) == null
                        || (rewardShare = rewardData.getShareOnIG()) == null || (reward = rewardShare.getRewardAmount()) == null) {
                    reward = Double.valueOf(0.0d);
                }
                referralsFragment.rewardAmount = reward.doubleValue();
                // This third walk has no default: shareUrl keeps its initial null unless every
                // link is present.
                ReferralCard.ShareButton urlButton = referralCodeSummary.getShareButton();
                if (urlButton != null) {
                    Action urlAction = urlButton.getAction();
                    if (urlAction != null) {
                        Action.Data urlData = urlAction.getData();
                        if (urlData != null) {
                            Action.ShareOnIG urlShare = urlData.getShareOnIG();
                            if (urlShare != null) {
                                shareUrl = urlShare.getShareUrl();
                            }
                        }
                    }
                }
                referralsFragment.shareUrl = shareUrl;
                // The sheet opens only when the binder is set. Otherwise the fields above are
                // still updated, but nothing is shown.
                ReferralSheetBinder referralSheetBinder = referralsFragment.bottomSheetBinder;
                if (referralSheetBinder != null) {
                    referralSheetBinder.show(ContactViewable.CREATOR.create());
                    return;
                }
                return;
            case 8:
                NetworkDiagnosisFragment networkDiagnosisFragment = (NetworkDiagnosisFragment) this.target;
                ReportNetworkIssuesViewModel.DataBalanceState dataBalanceState = (ReportNetworkIssuesViewModel.DataBalanceState) obj;
                int diagnosisState = NetworkDiagnosisFragment.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkDiagnosisFragment, "this$0");
                // A null state throws before any view is read.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dataBalanceState, "state");
                DataBalanceBinding dataBalanceBinding = networkDiagnosisFragment.dataBalViewBinding;
                if (dataBalanceBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dataBalViewBinding");
                    throw null;
                }
                TextView balanceView = dataBalanceBinding.balanceText;
                // BalanceUnknown is the only state treated as loading. It hides the balance text
                // and plays the loading animation.
                boolean loading = dataBalanceState instanceof ReportNetworkIssuesViewModel.DataBalanceState.BalanceUnknown;
                balanceView.setVisibility(!loading ? View.VISIBLE : View.GONE);
                // Used as the format argument whenever a monthly-addon or finite state carries an
                // empty balance string.
                String fallback = balanceView.getContext().getString(R.string.network_diagnosis_data_balance_fallback);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fallback, "context.getString(R.stri…is_data_balance_fallback)");
                String balanceText;
                // Text choice: Throttled and Infinite use fixed strings, while
                // UnlimitedMonthlyAddon and Finite format their balance into a string. Every other
                // state, BalanceUnknown included, gets the zero-balance string, which stays hidden
                // while loading.
                if (dataBalanceState instanceof ReportNetworkIssuesViewModel.DataBalanceState.BalanceThrottled) {
                    balanceText = balanceView.getContext().getString(R.string.network_diagnosis_data_balance_throttled_unlimited);
                } else if (dataBalanceState instanceof ReportNetworkIssuesViewModel.DataBalanceState.BalanceUnlimitedMonthlyAddon) {
                    // The nested conditional picks balance when its length is non-zero and
                    // fallback otherwise. With balance "5" the string receives "5"; with "" it
                    // receives the fallback text.
                    balanceText = balanceView.getContext().getString(R.string.network_diagnosis_data_balance_unlimited_monthly_addon, new Object[]{(((ReportNetworkIssuesViewModel.DataBalanceState.BalanceUnlimitedMonthlyAddon) dataBalanceState).balance.length() == 0 ? 1 : 0) == 0 ? ((ReportNetworkIssuesViewModel.DataBalanceState.BalanceUnlimitedMonthlyAddon) dataBalanceState).balance : fallback});
                } else if (dataBalanceState instanceof ReportNetworkIssuesViewModel.DataBalanceState.BalanceFinite) {
                    balanceText = balanceView.getContext().getString(R.string.network_diagnosis_data_balance_description, new Object[]{(((ReportNetworkIssuesViewModel.DataBalanceState.BalanceFinite) dataBalanceState).balance.length() == 0 ? 1 : 0) == 0 ? ((ReportNetworkIssuesViewModel.DataBalanceState.BalanceFinite) dataBalanceState).balance : fallback});
                } else {
                    balanceText = dataBalanceState instanceof ReportNetworkIssuesViewModel.DataBalanceState.BalanceInfinite ? balanceView.getContext().getString(R.string.network_diagnosis_data_balance_unlimited_day_pass) : balanceView.getContext().getString(R.string.network_diagnosis_zero_data_balance_description);
                }
                balanceView.setText(balanceText);
                DataBalanceBinding animationBinding = networkDiagnosisFragment.dataBalViewBinding;
                if (animationBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dataBalViewBinding");
                    throw null;
                }
                LottieAnimationView lottieAnimationView = animationBinding.balanceAnimation;
                // Clearing first means only the listener matching the animation about to play can
                // react to its events.
                lottieAnimationView.removeAllAnimatorListeners();
                if (loading) {
                    lottieAnimationView.setAnimation(R.raw.network_diagnosis_loading);
                    LoadingAnimationListener loadingListener = new LoadingAnimationListener(networkDiagnosisFragment, lottieAnimationView);
                    // A new listener is added on every change. Listeners from earlier changes were
                    // removed above.
                    lottieAnimationView.addAnimatorListener(loadingListener);
                } else if (dataBalanceState instanceof ReportNetworkIssuesViewModel.DataBalanceState.BalanceUnlimitedMonthlyAddon
                        || dataBalanceState instanceof ReportNetworkIssuesViewModel.DataBalanceState.BalanceInfinite
                        || dataBalanceState instanceof ReportNetworkIssuesViewModel.DataBalanceState.BalanceFinite) {
                    // Monthly-addon, infinite and finite balances all play the success animation.
                    lottieAnimationView.setAnimation(R.raw.network_diagnosis_success);
                    SuccessAnimationListener successListener = new SuccessAnimationListener(networkDiagnosisFragment);
                    lottieAnimationView.addAnimatorListener(successListener);
                } else {
                    // Throttled and every other remaining state reach the error animation, even
                    // though Throttled was given its own text above.
                    lottieAnimationView.setAnimation(R.raw.network_diagnosis_error);
                    ErrorAnimationListener errorListener = new ErrorAnimationListener(networkDiagnosisFragment);
                    lottieAnimationView.addAnimatorListener(errorListener);
                }
                // Playback starts only after the animation and its single listener are set, so the
                // listener sees the run from its start.
                lottieAnimationView.playAnimation();
                return;
            case 9:
                ObveNexFragment obveNexFragment = (ObveNexFragment) this.target;
                Boolean failed = (Boolean) obj;
                int offersState = ObveNexFragment.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obveNexFragment, "this$0");
                // Only an explicit true shows the toast. A null or false emission does nothing,
                // and so does true when getAppContext returns null.
                if (failed != null && failed.booleanValue()) {
                    Context appContext = obveNexFragment.getAppContext();
                    if (appContext != null) {
                        AppUtils.showShortToast(appContext, R.string.dialog_error_message_unknown);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                SphereDashboardFragment sphereDashboardFragment = (SphereDashboardFragment) this.target;
                Card card = (Card) obj;
                int sphereState = SphereDashboardFragment.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereDashboardFragment, "this$0");
                // binding is read afresh before each use, and every read that finds it null throws
                // UninitializedPropertyAccessException. The whole case therefore needs the view to
                // be bound.
                SphereCardBaseBinding cardBinding = sphereDashboardFragment.binding;
                if (cardBinding != null) {
                    cardBinding.cardView.setCard(card);
                    SphereCardBaseBinding noticeBinding = sphereDashboardFragment.binding;
                    if (noticeBinding != null) {
                        // The notice shows for virtual cards and for deleted cards of either type.
                        noticeBinding.cardNotice.setVisibility(card.getType() == Card.Type.VIRTUAL || card.getStatus() == Card.Status.DELETED ? View.VISIBLE : View.GONE);
                        SphereCardBaseBinding actionBinding = sphereDashboardFragment.binding;
                        if (actionBinding != null) {
                            CardActionView cardActionView = actionBinding.cvvAction;
                            boolean actionEnabled;
                            // Switching on the status enum throws NullPointerException if
                            // getStatus returns null. DELETED and LOCKED disable the CVV action;
                            // every other status enables it.
                            switch (card.getStatus()) {
                                case DELETED:
                                case LOCKED:
                                    actionEnabled = false;
                                    break;
                                default:
                                    actionEnabled = true;
                                    break;
                            }
                            cardActionView.setEnabled(actionEnabled);
                            // When CVV details are present, the action shows a countdown and is
                            // made unclickable. Without them it is rebound, labelled and made
                            // clickable.
                            if (card.getCvvDetails() != null) {
                                SphereCardBaseBinding countdownBinding = sphereDashboardFragment.binding;
                                if (countdownBinding != null) {
                                    // Removes any click handler while the countdown is shown.
                                    countdownBinding.cvvAction.setOnClickListener(null);
                                    Card.CVV cardCvv = card.getCvvDetails();
                                    long expiresIn;
                                    // getCvvDetails is called again here; if that second call
                                    // returns null, the countdown starts from 0.
                                    if (cardCvv != null) {
                                        expiresIn = cardCvv.getExpireTime();
                                    } else {
                                        expiresIn = 0;
                                    }
                                    // getString needs the fragment attached, so the text changes
                                    // only when isAdded is true. Otherwise the label keeps its old
                                    // text, but the action still becomes unclickable below.
                                    if (sphereDashboardFragment.isAdded()) {
                                        long millisPerSecond = 1000;
                                        // rounds up to the next whole second
                                        long totalSeconds = (expiresIn + millisPerSecond) / millisPerSecond;
                                        // Worked example: expiresIn 125400 gives totalSeconds
                                        // (125400 + 1000) / 1000 = 126, then minutes 126 % 3600 /
                                        // 60 = 2 and seconds 126 % 60 = 6. An expiresIn of 0 gives
                                        // 0 minutes 1 second. Whole hours are dropped by the %
                                        // 3600, so 3661 seconds shows as 1 minute 1 second.
                                        long secondsPerMinute = 60;
                                        long seconds = totalSeconds % secondsPerMinute;
                                        String countdown = sphereDashboardFragment.getString(R.string.countdown_mins_seconds,
                                                Integer.valueOf((int) (totalSeconds % 3600 / secondsPerMinute)), Integer.valueOf((int) seconds));
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(countdown, "getString(\n             \u2026nds.toInt()\n            )");
                                        SphereCardBaseBinding countdownTextBinding = sphereDashboardFragment.binding;
                                        if (countdownTextBinding != null) {
                                            countdownTextBinding.cvvAction.setText(countdown);
                                        } else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                    SphereCardBaseBinding lockedBinding = sphereDashboardFragment.binding;
                                    if (lockedBinding != null) {
                                        lockedBinding.cvvAction.setClickable(false);
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                // Reached when the card has no CVV details: the action gets its
                                // handler back, the plain CVV label, and clickable set to true.
                                sphereDashboardFragment.bindCvvAction();
                                SphereCardBaseBinding cvvBinding = sphereDashboardFragment.binding;
                                if (cvvBinding != null) {
                                    CardActionView cvvActionView = cvvBinding.cvvAction;
                                    String cvvLabel = sphereDashboardFragment.getString(R.string.sphere_card_action_cvv);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cvvLabel, "getString(R.string.sphere_card_action_cvv)");
                                    cvvActionView.setText(cvvLabel);
                                    SphereCardBaseBinding clickableBinding = sphereDashboardFragment.binding;
                                    if (clickableBinding != null) {
                                        clickableBinding.cvvAction.setClickable(true);
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            SphereCardBaseBinding settingsBinding = sphereDashboardFragment.binding;
                            if (settingsBinding != null) {
                                // Card settings are enabled only for ACTIVE cards. This differs
                                // from the CVV action, which stays enabled for every status except
                                // DELETED and LOCKED.
                                settingsBinding.cardSettingsAction.setEnabled(card.getStatus() == Card.Status.ACTIVE);
                                // Only PHYSICAL maps to CardType.PHYSICAL. Any other type, null
                                // included, is reported to the view model as VIRTUAL.
                                if (card.getType() == Card.Type.PHYSICAL) {
                                    sphereDashboardFragment.getViewModel().setCardType(CardType.PHYSICAL);
                                    return;
                                }
                                sphereDashboardFragment.getViewModel().setCardType(CardType.VIRTUAL);
                                return;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 11:
                SphereTopupStartFragment sphereTopupStartFragment = (SphereTopupStartFragment) this.target;
                Integer textRes = (Integer) obj;
                int topupState = SphereTopupStartFragment.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereTopupStartFragment, "this$0");
                SphereTopupStartBinding sphereTopupStartBinding = sphereTopupStartFragment.binding;
                if (sphereTopupStartBinding != null) {
                    TextView titleView = sphereTopupStartBinding.titleText;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textRes, "it");
                    // The Integer is a string resource id, so setText(int) looks up the text. A
                    // null value has already thrown at the check above.
                    titleView.setText(textRes.intValue());
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 12:
                // Here target is a Kotlin Function1, and the emitted value is passed to it
                // unchanged, so any lambda can act as this observer's body.
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.target;
                Object sphereStateValue = obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(sphereStateValue);
                return;
            case 13:
                SpherePinCardChangeFragment.renderPinState((SpherePinCardChangeFragment) this.target, (ChangePinViewModel.PinState) obj);
                return;
            default:
                // Reached for every kind outside 0 to 13, with target expected to be a
                // UsageLogsFragment.
                UsageLogsFragment usageLogsFragment = (UsageLogsFragment) this.target;
                Integer visibility = (Integer) obj;
                int usageState = UsageLogsFragment.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(usageLogsFragment, "this$0");
                UsageLogsBinding2 usageLogsBinding2 = usageLogsFragment.binding;
                if (usageLogsBinding2 != null) {
                    ProgressBar progressBar = usageLogsBinding2.progressBar;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(visibility, "it");
                    // The emitted Integer is used directly as a View visibility constant such as
                    // View.VISIBLE or View.GONE. A null value has already thrown at the check
                    // above.
                    progressBar.setVisibility(visibility.intValue());
                    // retryDataFetch runs after every emission, whatever visibility arrived, so
                    // each visibility change also starts a new fetch.
                    usageLogsFragment.getViewModel().retryDataFetch();
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
