/*
 * Dispatches a click to one of fifteen branches, chosen by the integer type given at construction,
 * with the single captured target cast to whatever that type acts on. Most branches make one call
 * on a fragment, dialog, adapter or callback: dismiss, go back, answer a poll, post view-model
 * events or return a result to a parent fragment. Type 3 formats a birthday bonus expiry and shows
 * a confirmation dialog. Type 0 saves a movie and may then show a dialog built with the
 * ENABLE_NOTIFICATION action type, which is the action type the type 1 branch handles.
 */
package com.alsabex.selfcare.discover.movies;


import app.payment.actions.SavedCardPaymentAction;

import app.dashboard.birthday.BirthdayCard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.instrumentation.clevertap.ClevertapUtils;
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.BirthdayBonus;
import com.alsabex.selfcare.discover.widgets.TwoButtonImageDialog;
import com.alsabex.selfcare.noncircles.ui.fragment.NCLFilterFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.ui.dialog.PayGPopupDialog;
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;
import com.alsabex.selfcare.ui.fragment.registration.CountryItemAdapter;
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel;
import com.alsabex.selfcare.v2.dashboard.etc.rt.ReinstateTerminateFragment;
import com.alsabex.selfcare.v2.faq.view.SectionsFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.options.AccountOption;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupStatusFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.SphereCardConfirmationFragment;
import com.alsabex.selfcare.v2.sphere.view.passport.rebuy.RebuyStatusFragment;
import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function3;

import app.util.AppUtils;

import app.instrumentation.Instrumentation;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import listeners.BirthdayActionListener;

import app.map.FragmentFactory;

import app.ui.banner.PollsPresenter;

import app.settings.SettingsAdapter;

import app.movies.MovieShowtimesState;

import app.util2.DashboardUtils;

import app.analytics.vas.VasAnalytics;

import viewmodel.ReportNetworkIssuesViewModel;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * Click listener shared by several screens; {@link #type} selects the action and
 * {@link #target} is the object that action works on.
 */
public final class FragmentActionClickListener implements View.OnClickListener {
    /**
     * Cast in each branch to the class that branch expects; a target of the wrong class throws
     * ClassCastException only when the view is clicked.
     */
    public final Object target;
    /**
     * There is no case 9, so that value, like any value outside 0 to 14, runs the default branch,
     * which reports a result to a rebuy screen's parent.
     */
    public final int type;

    public FragmentActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        final int type = this.type;
        switch (type) {
            case 14: {
                final SphereCardConfirmationFragment sphereCardConfirmationFragment = (SphereCardConfirmationFragment) this.target;
                final SphereCardConfirmationFragment.Companion companion = SphereCardConfirmationFragment.Companion;
                // Throws if the captured target is null; the same check opens most branches below.
                Intrinsics.checkNotNullParameter(sphereCardConfirmationFragment, "this$0");
                sphereCardConfirmationFragment.finishWithResult();
                break;
            }
            case 13: {
                final SphereTopupStatusFragment sphereTopupStatusFragment = (SphereTopupStatusFragment) this.target;
                final int classInit = SphereTopupStatusFragment.DEFAULT_VALUE;
                sphereTopupStatusFragment.getViewModel().requestRefresh(false);
                break;
            }
            case 12: {
                final Function3 callback = (Function3) this.target;
                final int classInit = AccountOption.INIT_MARKER;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // Reports the unlock option with a null second argument and Integer.MAX_VALUE as
                // the third; MovieFragmentClickListener's type 11 calls the same callback shape
                // with LOST_CARD.
                callback.invoke(AccountOption.Option.UNLOCK_CARD, null, Integer.MAX_VALUE);
                break;
            }
            case 11: {
                final SettingsAdapter settingsAdapter = (SettingsAdapter) this.target;
                final int classInit = SettingsAdapter.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(settingsAdapter, "this$0");
                // Dismiss is posted only while loadingState holds a value; with no value the click
                // is ignored.
                if (settingsAdapter.viewModel.loadingState.getValue() != null) {
                    settingsAdapter.viewModel.eventSubject.onNext(SettingsViewModel.ViewEvent.Dismiss.INSTANCE);
                    break;
                }
                break;
            }
            case 10: {
                final NetworkDiagnosisFragment networkDiagnosisFragment = (NetworkDiagnosisFragment) this.target;
                final int classInit = NetworkDiagnosisFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(networkDiagnosisFragment, "this$0");
                final ReportNetworkIssuesViewModel viewModel = networkDiagnosisFragment.getViewModel();
                // The message event is emitted before the navigation event, so subscribers receive
                // the text first; 2058 is passed on unchanged.
                viewModel.messageEvents.onNext(R.string.network_diagnosis_to_manual_diagnosis);
                viewModel.navigationEvents.onNext(2058);
                break;
            }
            case 7: {
                final PollsPresenter pollsPresenter = (PollsPresenter) this.target;
                final PollsPresenter.PollsConstants companion = PollsPresenter.PollsConstants;
                Intrinsics.checkNotNullParameter(pollsPresenter, "this$0");
                // Answers the current poll with true, while MovieFragmentClickListener's type 6
                // answers the same poll with false.
                pollsPresenter.answer(pollsPresenter.currentPoll(), true);
                break;
            }
            case 8: {
                final SectionsFragment sectionsFragment = (SectionsFragment) this.target;
                final int classInit = SectionsFragment.ZERO;
                Intrinsics.checkNotNullParameter(sectionsFragment, "this$0");
                sectionsFragment.openContactUs();
                break;
            }
            case 6: {
                final ReinstateTerminateFragment reinstateTerminateFragment = (ReinstateTerminateFragment) this.target;
                final ReinstateTerminateFragment.Companion companion = ReinstateTerminateFragment.Companion;
                Intrinsics.checkNotNullParameter(reinstateTerminateFragment, "this$0");
                final ReinstateTerminateFragment.Companion terminateCompanion = ReinstateTerminateFragment.Companion;
                // requireContext and requireFragmentManager throw IllegalStateException if the
                // fragment is not attached, so this branch needs an attached fragment.
                final Context context = reinstateTerminateFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                final FragmentManager requireFragmentManager = reinstateTerminateFragment.requireFragmentManager();
                Intrinsics.checkNotNullExpressionValue(requireFragmentManager, "requireFragmentManager()");
                // The dialog returned by showTerminateConfirmation is kept on the fragment, which
                // is passed in together with 2002.
                reinstateTerminateFragment.setTerminateDialog(terminateCompanion.showTerminateConfirmation(context, requireFragmentManager, reinstateTerminateFragment, 2002));
                break;
            }
            case 5: {
                final CountryItemAdapter countryItemAdapter = (CountryItemAdapter) this.target;
                final int footerType = CountryItemAdapter.FOOTER_TYPE;
                Intrinsics.checkNotNullParameter(countryItemAdapter, "this$0");
                countryItemAdapter.showCountries(true);
                break;
            }
            case 4: {
                final PayGPopupDialog payGPopupDialog = (PayGPopupDialog) this.target;
                final int classInit = PayGPopupDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(payGPopupDialog, "this$0");
                // The close is tracked before the dialog is dismissed.
                payGPopupDialog.getVasAnalytics().trackPaygClose();
                payGPopupDialog.dismiss();
                break;
            }
            case 3: {
                final BirthdayCard birthdayCard = (BirthdayCard) this.target;
                final BirthdayBonus birthdayBonus = birthdayCard.bonus;
                // With no bonus the click does nothing; every later step reads the bonus summary.
                if (birthdayBonus != null) {
                    final String bonusId = birthdayBonus.getBirthdayBonusSummary().getId();
                    final Long expiry = birthdayCard.bonus.getBirthdayBonusSummary().getExpireBy();
                    String expiryText;
                    // expiryText falls back to an empty string when there is no expiry or when
                    // formatting throws, so the description below is always built.
                    if (expiry != null) {
                        try {
                            final TimeZone timeZone = TimeZone.getDefault();
                            // The year field has three letters, and SimpleDateFormat prints the
                            // year in full unless the count is exactly two, so the year is not cut
                            // to two digits. The default time zone is set explicitly.
                            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyy'\u5e74' MM'\u6708' dd'\u65e5'");
                            simpleDateFormat.setTimeZone(timeZone);
                            final long longValue = expiry;
                            // The epoch-millisecond expiry is converted with
                            // DashboardUtils.toTaiwanCalendarDate before formatting.
                            expiryText = simpleDateFormat.format(DashboardUtils.toTaiwanCalendarDate(new Date(longValue)));
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                            expiryText = "";
                        }
                    }
                    else {
                        expiryText = "";
                    }
                    // Built with the card and 3 before the context check, and attached to the
                    // dialog as its listener.
                    final BirthdayActionListener actionListener = new BirthdayActionListener(birthdayCard, 3);
                    final Context context = birthdayCard.context;
                    if (context != null) {
                        final String description = context.getString(R.string.birthday_bonus_use_now_description, expiryText);
                        final String title = context.getString(R.string.birthday_bonus_dialog_title);
                        // When restricted, the restricted dialog is shown in place of the bonus
                        // dialog and none of the builder code runs.
                        if (DialogHelper.isRestricted()) {
                            DialogHelper.showRestrictedDialog(context);
                        }
                        else {
                            final CommonActionDialog.ActionDialogBuilder actionDialogBuilder = new CommonActionDialog.ActionDialogBuilder();
                            // The dialog's action carries the bonus id read above.
                            actionDialogBuilder.action = new SavedCardPaymentAction(bonusId);
                            actionDialogBuilder.title = title;
                            actionDialogBuilder.message = description;
                            // The secondary button text and the footer are set to empty strings.
                            actionDialogBuilder.secondaryButtonText = "";
                            actionDialogBuilder.footer = "";
                            actionDialogBuilder.cancelable = true;
                            actionDialogBuilder.backgroundColor = R.color.white;
                            actionDialogBuilder.closeIcon = R.drawable.ic_close_dark;
                            actionDialogBuilder.titleColor = R.color.circlesText_01;
                            actionDialogBuilder.listener = actionListener;
                            actionDialogBuilder.buttonBackground = R.drawable.selector_button_purple;
                            actionDialogBuilder.buttonTextColor = R.color.purple;
                            actionDialogBuilder.buttonText = context.getString(R.string.birthday_bonus_dialog_confirm);
                            actionDialogBuilder.show(context);
                        }
                    }
                }
                break;
            }
            case 2: {
                final NCLFilterFragment nclFilterFragment = (NCLFilterFragment) this.target;
                final int classInit = NCLFilterFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(nclFilterFragment, "this$0");
                // Goes back only when the fragment reports it can, and only if it still has an
                // activity.
                if (nclFilterFragment.canGoBack()) {
                    final ComponentActivity activity = nclFilterFragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                        break;
                    }
                    break;
                }
                break;
            }
            case 1: {
                final TwoButtonImageDialog twoButtonImageDialog = (TwoButtonImageDialog) this.target;
                final int classInit = TwoButtonImageDialog.initialValue;
                Intrinsics.checkNotNullParameter(twoButtonImageDialog, "this$0");
                // The dialog is dismissed before its action runs, whatever the action type.
                twoButtonImageDialog.dismissDialog();
                final TwoButtonImageDialog.DialogInfo dialogInfo = twoButtonImageDialog.dialogInfo;
                // A null dialogInfo throws UninitializedPropertyAccessException rather than being
                // skipped, so it must be set before the button can be clicked.
                if (dialogInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogInfo");
                    throw null;
                }
                // Java matches case labels regardless of their order, so the default listed first
                // applies only to action types other than the two named, and any such type throws
                // IllegalStateException naming it.
                switch (dialogInfo.actionType) {
                    default: {
                        throw new IllegalStateException("Define action for " + dialogInfo.actionType);
                    }
                    case SAVE_CINEMA_LIMIT_REACHED: {
                        final Bundle arguments = new Bundle();
                        arguments.putBoolean("is_from_movie_detail", true);
                        final Context context = twoButtonImageDialog.getContext();
                        if (context == null) {
                            break;
                        }
                        ((FragmentFactory)context).createFragment(10039, false, arguments);
                        break;
                    }
                    case ENABLE_NOTIFICATION: {
                        // Below API level 26 this branch does nothing, not even tracking. From 26
                        // up it opens the notification settings for this app's package, if there
                        // is an activity.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            final Context activity = twoButtonImageDialog.getActivity();
                            if (activity != null) {
                                final Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                                activity.startActivity(intent);
                            }
                            // dialogInfo is read again and must still be set. The click is then
                            // tracked with the parent page id as screen name and the primary
                            // button text in the JSON payload.
                            final TwoButtonImageDialog.DialogInfo currentInfo = twoButtonImageDialog.dialogInfo;
                            if (currentInfo == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dialogInfo");
                                throw null;
                            }
                            final String screenName = currentInfo.getParentPageId();
                            final JsonObject json = new JsonObject();
                            final TwoButtonImageDialog.DialogInfo buttonInfo = twoButtonImageDialog.dialogInfo;
                            if (buttonInfo != null) {
                                json.addProperty("buttonText", buttonInfo.getPrimaryButton());
                                twoButtonImageDialog.trackClick("d2e8e549-4153-4e9e-8a30-0a4ee3de664e", screenName, json);
                                break;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("dialogInfo");
                            throw null;
                        }
                        else {
                            break;
                        }
                    }
                }
                break;
            }
            case 0: {
                final MovieDetailsFragment movieDetailsFragment = (MovieDetailsFragment) this.target;
                final int classInit = MovieDetailsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(movieDetailsFragment, "this$0");
                // The save is tracked twice, once as a Clevertap event and once through
                // trackSaveToggle, before the favourite is toggled on with a callback that does
                // nothing.
                ClevertapUtils.trackEvent(R.string.ct_movies_saved, null);
                movieDetailsFragment.trackSaveToggle(true);
                movieDetailsFragment.toggleFavourite(true, () -> kotlin.Unit.INSTANCE);
                final Context activity = movieDetailsFragment.getActivity();
                // Without an activity nothing more happens. With notifications off, the
                // notification prompt is shown and the one-time save dialog is not checked.
                if (activity != null) {
                    if (!AppUtils.isNotificationsEnabled(activity)) {
                        final MovieShowtimesState movieShowtimesState = movieDetailsFragment.getViewModel().movieDetails.getValue();
                        String movieTitle;
                        // movieTitle stays null when there is no details state or no movie info.
                        if (movieShowtimesState == null) {
                            movieTitle = null;
                        }
                        else {
                            final MovieShowtimesState.MovieInfo movieInfo = movieShowtimesState.getMovieInfo();
                            if (movieInfo == null) {
                                movieTitle = null;
                            }
                            else {
                                movieTitle = movieInfo.getTitle();
                            }
                        }
                        final FragmentManager childFragmentManager = movieDetailsFragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        final String screenName = movieDetailsFragment.getString(R.string.view_discover_movies_detail);
                        Intrinsics.checkNotNullExpressionValue(screenName, "getString(\n             \u2026                        )");
                        // The heading is the heading resource, a space, then the movie title or,
                        // with no title, the suffix resource. For a heading text H and title T the
                        // result is "H T".
                        String suffix;
                        if (movieTitle == null) {
                            suffix = activity.getString(R.string.enable_notification_suffix);
                            Intrinsics.checkNotNullExpressionValue(suffix, "getString(R.string.enable_notification_suffix)");
                        }
                        else {
                            suffix = movieTitle;
                        }
                        final StringBuilder sb = new StringBuilder();
                        sb.append(activity.getString(R.string.notification_enable_dialog_heading));
                        sb.append(' ');
                        sb.append(suffix);
                        final String heading = sb.toString();
                        final String body = activity.getString(R.string.enable_notification_dialog_body);
                        Intrinsics.checkNotNullExpressionValue(body, "getString(R.string.enabl\u2026notification_dialog_body)");
                        final String actionButtonText = activity.getString(R.string.enable_notification_action_button_text);
                        Intrinsics.checkNotNullExpressionValue(actionButtonText, "getString(R.string.enabl\u2026ation_action_button_text)");
                        final String secondaryButtonText = activity.getString(R.string.enable_notification_secondary_button_text);
                        Intrinsics.checkNotNullExpressionValue(secondaryButtonText, "getString(R.string.enabl\u2026on_secondary_button_text)");
                        final TwoButtonImageDialog.DialogActionType enableNotification = TwoButtonImageDialog.DialogActionType.ENABLE_NOTIFICATION;
                        final TwoButtonImageDialog.DialogInfo dialogInfo = new TwoButtonImageDialog.DialogInfo(heading, R.drawable.icon_bell, body, actionButtonText, secondaryButtonText, enableNotification, screenName);
                        // The modal is tracked as loaded before it is shown, with the screen name
                        // as its only extra.
                        Instrumentation.trackEvent("d2e8e549-4153-4e9e-8a30-0a4ee3de664e", ViewIdentifierType.modal, null, UserAction.viewLoaded, DashboardUtils.arrayListOf(new String[]{screenName}), null);
                        final TwoButtonImageDialog notificationDialog = new TwoButtonImageDialog();
                        final Bundle arguments = new Bundle();
                        // The info reaches the dialog only through its arguments bundle, under the
                        // key dialog_info.
                        arguments.putParcelable("dialog_info", dialogInfo);
                        notificationDialog.setArguments(arguments);
                        notificationDialog.show(childFragmentManager, "TwoButtonImageDialog");
                        // Settings are committed after the dialog is shown.
                        movieDetailsFragment.getSettings().commit();
                        break;
                    }
                    // The save-button dialog is shown only while the flag
                    // movie_details_save_button_dialog_shown reads false, and a missing flag
                    // counts as false.
                    if (!movieDetailsFragment.getSettings().getPreferences().getBoolean("movie_details_save_button_dialog_shown", false)) {
                        movieDetailsFragment.showLayoutDialog(R.layout.movie_details_save_button_dialog);
                        movieDetailsFragment.getSettings().commit();
                        break;
                    }
                    break;
                }
                break;
            }
            default: {
                final Fragment rebuyStatusFragment = (RebuyStatusFragment) this.target;
                final RebuyStatusFragment.Companion companion = RebuyStatusFragment.Companion;
                // requireParentFragment throws IllegalStateException when there is no parent. The
                // request code is the companion's hashCode and the result code is 4.
                // MovieFragmentClickListener sends 8 through the same call, so the parent must
                // compare against that same hashCode to recognise either result.
                rebuyStatusFragment.requireParentFragment().onActivityResult(RebuyStatusFragment.Companion.hashCode(), 4, null);
                break;
            }
        }
    }
}
