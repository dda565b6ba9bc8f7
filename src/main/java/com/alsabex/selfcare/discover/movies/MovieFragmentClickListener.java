/*
 * Dispatches a click to one of fifteen branches, chosen by the integer type given at construction,
 * with the captured target cast to what that type acts on. Several branches pair with
 * FragmentActionClickListener's: this one answers a poll with false, unsaves a movie, reports the
 * lost-card option and sends result code 8 to a rebuy screen's parent where the other sends 4. The
 * other branches act on an order confirmation, a roaming toggle, a login, a pay-as-you-go popup, a
 * birthday card, bill history and a seat layout.
 */
package com.alsabex.selfcare.discover.movies;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.f0_2;

import app.viewmodel.base.ActionViewModel;

import bills.ui.BillHistoryAdapter;

import app.dashboard.birthday.BirthdayCard;

import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.BirthdayBonus;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventSeatFragment;
import com.alsabex.selfcare.ui.dialog.PayGPopupDialog;
import com.alsabex.selfcare.v2.dashboard.DashboardFragment;
import com.alsabex.selfcare.v2.faq.view.SectionsFragment;
import com.alsabex.selfcare.v2.login.OTPFragmentV2;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;
import com.alsabex.selfcare.v2.sphere.onboarding.TutorialDialogFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.options.AccountOption;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupStatusFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereOrderConfirmationFragment;
import com.alsabex.selfcare.v2.sphere.view.passport.rebuy.RebuyStatusFragment;

import dashboard.DashboardListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.login.LoginViewModel;

import app.map.FragmentFactory;

import app.plus.ui.PlusItemBinder;

import app.ui.banner.PollsPresenter;

import app.settings.SettingsAdapter;

import sphere.tracking.SphereDataLoader;

import app.analytics.vas.VasAnalytics;

/**
 * Click listener shared by several screens; {@link #type} selects the action and
 * {@link #target} is the object that action works on.
 */
public final class MovieFragmentClickListener implements View.OnClickListener {
    /**
     * Every value from 0 to 13 has its own branch; any other value runs the default branch.
     */
    public final int type;
    /**
     * Cast per branch, so a target of the wrong class throws ClassCastException at click time.
     */
    public final Object target;

    public MovieFragmentClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 13: {
                final SphereOrderConfirmationFragment sphereOrderConfirmationFragment = (SphereOrderConfirmationFragment) this.target;
                final SphereOrderConfirmationFragment.Companion companion = SphereOrderConfirmationFragment.Companion;
                Intrinsics.checkNotNullParameter(sphereOrderConfirmationFragment, "this$0");
                final Intent intent = new Intent();
                final Bundle arguments = sphereOrderConfirmationFragment.getArguments();
                // tutorial_cards is copied into the result intent only when the fragment has
                // arguments holding that list; otherwise the intent is sent with no extras.
                if (arguments != null) {
                    final ArrayList parcelableArrayList = arguments.getParcelableArrayList("tutorial_cards");
                    if (parcelableArrayList != null) {
                        intent.putExtra("tutorial_cards", (ArrayList)parcelableArrayList);
                    }
                }
                final Fragment parentFragment = sphereOrderConfirmationFragment.getParentFragment();
                if (parentFragment != null) {
                    // -1 is Activity.RESULT_OK. The request code is the companion's hashCode, so
                    // the parent must compare against the same value. Without a parent fragment no
                    // result is sent, but the order confirmation below still runs.
                    parentFragment.onActivityResult(SphereOrderConfirmationFragment.Companion.hashCode(), -1, intent);
                }
                ((SphereDataLoader)sphereOrderConfirmationFragment.dataLoader.getValue()).clickConfirmOrder();
                break;
            }
            case 12: {
                final SphereTopupStatusFragment sphereTopupStatusFragment = (SphereTopupStatusFragment) this.target;
                final int classInit = SphereTopupStatusFragment.DEFAULT_VALUE;
                final ComponentActivity activity = sphereTopupStatusFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    break;
                }
                break;
            }
            case 11: {
                final Function3 callback = (Function3) this.target;
                final int classInit = AccountOption.INIT_MARKER;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // Same callback shape as FragmentActionClickListener's unlock branch, with
                // LOST_CARD as the option.
                callback.invoke(AccountOption.Option.LOST_CARD, null, Integer.MAX_VALUE);
                break;
            }
            case 10: {
                final Function1 action = (Function1) this.target;
                final int classInit = TutorialDialogFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                // The clicked view is forwarded unchanged to the captured function.
                action.invoke(view);
                break;
            }
            case 9: {
                final SettingsAdapter settingsAdapter = (SettingsAdapter) this.target;
                final int classInit = SettingsAdapter.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(settingsAdapter, "this$0");
                // A null toggle state means nothing happens. Otherwise enable is the opposite of
                // the current state. From true, the code calls setRoamingEnabled(false). From
                // false, it posts Retry instead, so turning roaming on never calls
                // setRoamingEnabled here.
                final Boolean toggled = settingsAdapter.viewModel.toggleState.getValue();
                if (toggled != null) {
                    final SettingsViewModel viewModel = settingsAdapter.viewModel;
                    final boolean enable = !toggled;
                    if (enable) {
                        viewModel.eventSubject.onNext(SettingsViewModel.ViewEvent.Retry.INSTANCE);
                    }
                    else {
                        viewModel.setRoamingEnabled(enable);
                    }
                    break;
                }
                break;
            }
            case 8: {
                final OTPFragmentV2 otpFragmentV2 = (OTPFragmentV2) this.target;
                final int classInit = OTPFragmentV2.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(otpFragmentV2, "this$0");
                // The login view model is asked to submit first, and only then is the fragment
                // told the login was submitted.
                otpFragmentV2.getLoginViewModel().load(false, LoginViewModel.LoginAction.SubmitLogin.INSTANCE);
                otpFragmentV2.onLoginSubmitted();
                break;
            }
            case 7: {
                final SectionsFragment sectionsFragment = (SectionsFragment) this.target;
                final int classInit = SectionsFragment.ZERO;
                Intrinsics.checkNotNullParameter(sectionsFragment, "this$0");
                sectionsFragment.getViewModel().fetchTickets();
                break;
            }
            case 6: {
                final PollsPresenter pollsPresenter = (PollsPresenter) this.target;
                final PollsPresenter.PollsConstants companion = PollsPresenter.PollsConstants;
                Intrinsics.checkNotNullParameter(pollsPresenter, "this$0");
                // Answering false here, against true in FragmentActionClickListener's type 7, is
                // the only difference between the two poll buttons.
                pollsPresenter.answer(pollsPresenter.currentPoll(), false);
                break;
            }
            case 5: {
                final PayGPopupDialog payGPopupDialog = (PayGPopupDialog) this.target;
                final int classInit = PayGPopupDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(payGPopupDialog, "this$0");
                // The settings view is tracked first. The context, the dialog's deeplinkListener
                // and a fixed settings address are then passed to f0_2.F.o, and only after that is
                // the dialog dismissed.
                payGPopupDialog.getVasAnalytics().trackPaygSettingsView();
                final f0_2 deeplinkHandler = f0_2.F;
                // requireContext throws if the dialog is not attached.
                final Context context = payGPopupDialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                deeplinkHandler.o(context, payGPopupDialog.deeplinkListener, "https://app.example/settings", null);
                payGPopupDialog.dismiss();
                break;
            }
            case 4: {
                final BirthdayCard birthdayCard = (BirthdayCard) this.target;
                final BirthdayCard.Listener listener = birthdayCard.listener;
                if (listener != null) {
                    final BirthdayBonus birthdayBonus = birthdayCard.bonus;
                    // The card's listener must be a DashboardListener whose target is a
                    // DashboardFragment; the casts throw otherwise.
                    final DashboardFragment dashboardFragment = (DashboardFragment) ((DashboardListener)listener).target;
                    final boolean staticFlag = DashboardFragment.staticFlag;
                    Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                    final Activity activity = dashboardFragment.getActivity();
                    // The share runs only when there is a bonus and the fragment's activity exists
                    // and is not finishing. A missing listener or any failed condition makes the
                    // click do nothing.
                    if (birthdayBonus != null && activity != null && !activity.isFinishing()) {
                        dashboardFragment.shareBirthdayBonus();
                        break;
                    }
                    break;
                }
                break;
            }
            case 3: {
                final BillHistoryAdapter billHistoryAdapter = (BillHistoryAdapter) this.target;
                Intrinsics.checkNotNullParameter(billHistoryAdapter, "this$0");
                final Bundle arguments = new Bundle();
                // The history is copied into a new list, so the bundle doesn't hold the adapter's
                // own list; the copy is shallow.
                arguments.putParcelableArrayList("bill_history", new ArrayList<>(billHistoryAdapter.billHistory));
                final FragmentFactory callback = billHistoryAdapter.callback;
                if (callback != null) {
                    // Fragment 2027 is requested only when a FragmentFactory callback is set.
                    callback.createFragment(2027, false, arguments);
                    break;
                }
                break;
            }
            case 2: {
                final SelectEventSeatFragment selectEventSeatFragment = (SelectEventSeatFragment) this.target;
                final int classInit = SelectEventSeatFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(selectEventSeatFragment, "this$0");
                final FrameLayout fullLayoutView = selectEventSeatFragment.fullLayoutView;
                if (fullLayoutView != null) {
                    // A null fullLayoutView throws instead of being skipped.
                    fullLayoutView.setVisibility(View.VISIBLE);
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("full_layout_view");
                throw null;
            }
            case 1: {
                final PlusItemBinder dialog = (PlusItemBinder) this.target;
                final int viewType = PlusItemBinder.viewType;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            case 0: {
                final MovieDetailsFragment movieDetailsFragment = (MovieDetailsFragment) this.target;
                final int classInit = MovieDetailsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(movieDetailsFragment, "this$0");
                movieDetailsFragment.trackSaveToggle(false);
                // Unsaving mirrors FragmentActionClickListener's save branch but passes false, and
                // it skips the Clevertap event and the notification prompts.
                movieDetailsFragment.toggleFavourite(false, () -> kotlin.Unit.INSTANCE);
                break;
            }
            default: {
                final Fragment rebuyStatusFragment = (RebuyStatusFragment) this.target;
                final RebuyStatusFragment.Companion companion = RebuyStatusFragment.Companion;
                // Same parent result as FragmentActionClickListener's default branch, with result
                // code 8 instead of 4; requireParentFragment throws if there is no parent.
                rebuyStatusFragment.requireParentFragment().onActivityResult(RebuyStatusFragment.Companion.hashCode(), 8, null);
                break;
            }
        }
    }
}
