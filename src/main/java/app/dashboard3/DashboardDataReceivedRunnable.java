/*
 * Applies a dashboard response to the fragment. On failure it restores the content container,
 * hides loading and, when only dashboards are attached, shows or dismisses the overlay error
 * dialog. A negative status code ends the work there. Otherwise it clears a leftover -44001
 * dialog, may start location updates and request a survey, then either updates the existing card
 * container or builds it and schedules follow-up runnables. It reads and writes shared fragment
 * state: errorDialog, isDataLoaded, cardContainer and the static isFirstLaunch flag.
 */
package app.dashboard3;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.DashboardResponse;
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.ErrorData;
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.MetaData;
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.Survey;
import com.alsabex.selfcare.ui.dashboard.DashboardCardContainerGraphApi;
import com.alsabex.selfcare.ui.dashboard.base.data.CardAction;
import com.alsabex.selfcare.v2.dashboard.DashboardFragment;

import app.util.AppUtils;
import app.dispatch2.DashboardErrorData;
import app.dispatch2.DashboardErrorDialog;
import app.dashboard.callback.ActionRunnable;
import app.events.EventBus;
import app.errors.AppContextHolder;
import app.image.ImageLoader;
import logging.AppLog;

public final class DashboardDataReceivedRunnable implements Runnable {

    public final DashboardFragment fragment;
    public final DashboardResponse response;

    @Override // java.lang.Runnable
    public final void run() {
        // A null activity means the fragment is detached, so the whole response is dropped.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            AppLog.tag("DashboardFragment").debug("onDashboardDataReceived() method called");
            // Failure branch; a non-negative status code still falls through to the shared UI
            // update below.
            if (!response.isSuccess()) {
                fragment.updateContainerState(fragment.binding.contentContainer, true);
                fragment.hideLoading();
                ErrorData errorData = response.getErrorData();
                int code = response.getCode();
                DashboardErrorData dialogData = new AppContextHolder().toDialogData(errorData);
                DashboardErrorDialog errorDialog = fragment.errorDialog;
                // Stays false when no dialog exists or its Dialog has not been created or is
                // hidden.
                boolean dialogShowing = false;
                if (errorDialog != null) {
                    Dialog dialog = errorDialog.getDialog();
                    dialogShowing = dialog != null && dialog.isShowing();
                }
                // True only when nothing but Glide's helper fragments and dashboards are attached
                FragmentManager fragmentManager = fragment.getFragmentManager();
                // Stays false without a fragment manager, so the dialog is then neither shown nor
                // dismissed.
                boolean onlyDashboardAttached = false;
                if (fragmentManager != null) {
                    onlyDashboardAttached = true;
                    for (Fragment attached : fragmentManager.getFragments()) {
                        // Any other attached fragment, such as another screen on top, blocks the
                        // dialog.
                        if (!(attached instanceof SupportRequestManagerFragment || attached instanceof DashboardFragment)) {
                            onlyDashboardAttached = false;
                            break;
                        }
                    }
                }
                if (onlyDashboardAttached) {
                    // Only OVERLAY actions open a dialog, and only if none is showing; any other
                    // action type dismisses a showing one.
                    if (dialogData.getCardAction().type == CardAction.Type.OVERLAY) {
                        if (!dialogShowing) {
                            DashboardErrorDialog newDialog = new DashboardErrorDialog();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("dialog_data_key", dialogData);
                            bundle.putInt("code", code);
                            newDialog.setArguments(bundle);
                            fragment.errorDialog = newDialog;
                            // Skips the commit while the activity is finishing;
                            // commitAllowingStateLoss still commits after the state has been
                            // saved.
                            if (fragment.getActivity() != null && !fragment.requireActivity().isFinishing()) {
                                // Adds the dialog under its tag and commits the transaction
                                androidx.fragment.app.FragmentTransaction transaction = fragment.requireFragmentManager().beginTransaction();
                                // Container id 0 adds the dialog fragment without placing it in a
                                // view.
                                transaction.add(0, fragment.errorDialog, "DashboardErrorDialog");
                                transaction.commitAllowingStateLoss();
                            }
                        }
                    } else if (dialogShowing) {
                        fragment.errorDialog.dismiss();
                    }
                }
                // Negative status codes stop here, so isDataLoaded and the cards stay as they
                // were.
                if (response.getStatusCode() < 0) {
                    return;
                }
            }
            // Any response with a code other than -44001 dismisses a dialog still showing for code
            // -44001.
            if (!activity.isFinishing() && response.getCode() != -44001) {
                DashboardErrorDialog errorDialog = fragment.errorDialog;
                if (errorDialog != null) {
                    Integer dialogCode = errorDialog.getCode();
                    if (dialogCode != null && dialogCode.intValue() == -44001) {
                        errorDialog.dismiss();
                    }
                }
            }
            // Captured before isDataLoaded is set true below, so it is true only for the first
            // response that gets this far.
            boolean firstLoad = !fragment.isDataLoaded;
            if (AppUtils.hasPermissions(activity, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                    && !activity.isFinishing() && fragment.isAdded()) {
                fragment.startLocationUpdates(activity);
            }
            // A null threshold leaves thresholdReached false and -1 disables it; with threshold 5,
            // launch count 5 reaches it and 4 does not.
            Integer surveyThreshold = fragment.npsSurveyFlags.getValue().getThreshold().getValue();
            boolean surveyEnabled = fragment.npsSurveyFlags.getValue().isEnabled();
            boolean thresholdReached = false;
            if (surveyThreshold != null) {
                int launchCount = fragment.getAppPreferences().getLaunchCount();
                thresholdReached = surveyThreshold.intValue() != -1 && launchCount >= surveyThreshold.intValue();
            }
            if (surveyEnabled && thresholdReached) {
                MetaData metaData = response.getMetaData();
                Survey survey;
                String surveyId;
                if (metaData != null && (survey = metaData.getSurvey()) != null) {
                    surveyId = survey.getId();
                } else {
                    surveyId = null;
                }
                // A survey is requested only with a survey id, completed onboarding and a
                // successful response.
                if (surveyId != null
                        && fragment.onboardingStorage.getValue().getSharedPreferences().getBoolean("show_v2_onboarding_completed", false)
                        && response.isSuccess()) {
                    String id = metaData.getSurvey().getId();
                    if (id != null) {
                        EventBus.surveyRequests.onNext(id);
                    }
                }
            }
            // Set even when the activity is destroyed and the UI is not touched.
            fragment.isDataLoaded = true;
            if (!activity.isDestroyed()) {
                AppLog.tag("DashboardFragment").debug("onDashboardDataReceived() method, starting to update UI components");
                DashboardCardContainerGraphApi cardContainer = fragment.cardContainer;
                // Later responses update the existing container; the first builds it, attaches it
                // to cardList and sets the adapter.
                if (cardContainer != null) {
                    cardContainer.update(response);
                } else {
                    // A 0 ms delay runs the show-UI work on the handler after the current task
                    // finishes.
                    fragment.handler.postDelayed(new DashboardShowUiRunnable(activity, fragment, firstLoad), 0L);
                    DashboardCardContainerGraphApi api = new DashboardCardContainerGraphApi(activity, response);
                    fragment.cardContainer = api;
                    api.attachTo(fragment.binding.cardList);
                    fragment.binding.cardList.setAdapter(new cards.CardAdapter(activity));
                    // refreshRunnable runs after 2 s, and ActionRunnable after 200 ms only when
                    // showTarget is set.
                    fragment.handler.postDelayed(fragment.refreshRunnable, 2000L);
                    if (fragment.showTarget != null) {
                        fragment.handler.postDelayed(new ActionRunnable(fragment, 1), 200L);
                    }
                }
                fragment.loadingTracker.stop();
                // Static, so shared by all DashboardFragment instances: only the first to get here
                // posts firstLaunchRunnable, one second later.
                if (DashboardFragment.isFirstLaunch) {
                    DashboardFragment.isFirstLaunch = false;
                    fragment.handler.postDelayed(fragment.firstLaunchRunnable, 1000L);
                }
            }
        }
    }

    public DashboardDataReceivedRunnable(DashboardFragment fragment, DashboardResponse response) {
        this.fragment = fragment;
        this.response = response;
    }
}
