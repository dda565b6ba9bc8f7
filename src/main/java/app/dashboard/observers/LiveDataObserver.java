/*
 * Routes LiveData updates to one of eleven screen handlers, chosen by the integer id fixed at
 * construction: ids 0 through 9 each have their own branch, and every other id falls to the top-up
 * payment branch. Each branch casts the stored target to the screen or binding type it expects and
 * casts the emitted value to the type that screen publishes, so a mismatched id and target fails
 * with a ClassCastException on the first update. Most branches only toggle visibility, fill texts
 * or open a dialog. The speed-test branch also picks a random comparison sentence, computes its
 * number and posts it back to the view model. Several branches read binding properties that throw
 * while still unset, so those observers must only receive values once the view exists.
 */
package app.dashboard.observers;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alsabex.api.model.account.PopupModel;
import com.alsabex.selfcare.dashboard.telco.view.cards.CvsWebViewFragment;
import com.alsabex.selfcare.sweetner.circlesinfinite.view.CirclesInfiniteDeactivateFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.dialog.CustomDialog;
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment;
import com.alsabex.selfcare.ui.fragment.ZendeskTicketChatHistoryFragment;
import com.alsabex.selfcare.v2.main.DashboardActionHandler;
import com.alsabex.selfcare.v2.nps.view.fragment.NpsStartDialog;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.speedtest.model.SpeedTestResult;
import com.alsabex.selfcare.v2.speedtest.view.SpeedTestFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupStatusFragment;

import kotlin.Pair;
import kotlin.random.Random;

import app.soltavia.views.ActionClickListener;
import app.dashboard5.ErrorDialogs;
import app.databinding.SpeedTestBinding;
import app.databinding.InternetConnBinding;
import app.databinding.MainScreenBaseBinding;
import app.databinding.NpsDialogBinding;
import app.databinding.PaymentMethodBinding;
import app.leaderboard.LeaderboardClickListener;
import util.NetworkUtils;
import app.nps.model.NpsCard;
import app.nps.NpsState;
import app.shop.EntertainerFragment;
import app.shop.models.BuyEntertainerResponse;
import app.speedtest3.SpeedTestAnimationListener;
import speedtest.SpeedTestStates;
import app.ui.common.AppUtils;
import viewmodel.ReportNetworkIssuesViewModel;

/**
 * Shared observer whose behaviour is selected by {@code id}; {@code target} is the screen or binding it updates.
 */
public final class LiveDataObserver implements Observer {
    /**
     * Selects the branch taken in onChanged; it is final, so one instance always drives the same
     * kind of screen for its whole life.
     */
    public final int id;
    /**
     * Held as Object and cast inside each branch, so its concrete type must match the id: id 9
     * needs a SpeedTestFragment, and any id outside 0 to 9 needs a SphereTopupStatusFragment.
     */
    public final Object target;

    /**
     * Stores both values as given; nothing here ties the id to the target's type, so a wrong
     * pairing only shows up when the first value arrives.
     */
    public LiveDataObserver(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    /**
     * Implements the raw Observer, so obj arrives as Object and each branch casts it to its own
     * value type. Null values are handled per branch: some skip their work, some show a default,
     * and some throw.
     */
    @Override
    public final void onChanged(Object obj) {
        int i = this.id;
        // Only the speed-test branch fills this, when it colours the speed label; every other
        // branch leaves it null.
        SpeedTestStates.State.Completed completedState = null;
        switch (i) {
            case 0:
                // Id 0 only ever shows the error view. A TRUE value makes it visible; FALSE or
                // null leave it unchanged, so nothing in this branch hides it again.
                CvsWebViewFragment cvsWebViewFragment = (CvsWebViewFragment) this.target;
                Boolean bool = (Boolean) obj;
                int i2 = CvsWebViewFragment.DEFAULT_FLAG;
                // Throws at once if the stored target is null, before any view is touched; the
                // same guard opens every branch below.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cvsWebViewFragment, "this$0");
                if (kotlin.jvm.internal.Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    View view = (View) cvsWebViewFragment.getErrorView();
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Id 1 reads title, message and button title from the model without a null check,
                // so the emitted value must be non-null or this branch throws a
                // NullPointerException.
                CirclesInfiniteDeactivateFragment circlesInfiniteDeactivateFragment = (CirclesInfiniteDeactivateFragment) this.target;
                PopupModel popupModel = (PopupModel) obj;
                int i3 = CirclesInfiniteDeactivateFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(circlesInfiniteDeactivateFragment, "this$0");
                circlesInfiniteDeactivateFragment.showPopup(popupModel.title, popupModel.message, popupModel.buttonTitle);
                return;
            case 2:
                // Id 2 shows the generic unknown-error dialog for any non-null pair, whatever its
                // first element holds. It then logs the pair's second element, which must be a
                // Throwable for the cast to succeed. A null value does nothing.
                IntlBillFragment intlBillFragment = (IntlBillFragment) this.target;
                Pair pair = (Pair) obj;
                int i4 = IntlBillFragment.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intlBillFragment, "this$0");
                if (pair != null) {
                    ErrorDialogs.createDialog(intlBillFragment.getActivity(), intlBillFragment.getString(R.string.dialog_error_title), intlBillFragment.getString(R.string.dialog_error_message_unknown)).show();
                    timber.log.Timber.tag("IntlBillFragment").e((Throwable) pair.getSecond());
                    return;
                }
                return;
            case 3:
                // Id 3 shows or hides the app-bar root through setVisibleOrGone, following the
                // Boolean directly.
                MainScreenBaseBinding mainScreenBaseBinding = (MainScreenBaseBinding) this.target;
                Boolean bool2 = (Boolean) obj;
                int i5 = MVVMBaseFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainScreenBaseBinding, "$this_with");
                View toolbar = mainScreenBaseBinding.appBar.getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
                // Rejects a null Boolean with an exception before it can reach setVisibleOrGone.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool2, "it");
                AppUtils.setVisibleOrGone(toolbar, bool2);
                return;
            case 4:
                // Id 4 treats any non-null value as the end of loading and hides the progress bar.
                // Only true also opens the error dialog. A null value leaves the progress bar as
                // it was.
                ZendeskTicketChatHistoryFragment zendeskTicketChatHistoryFragment = (ZendeskTicketChatHistoryFragment) this.target;
                Boolean bool3 = (Boolean) obj;
                ZendeskTicketChatHistoryFragment.Companion instance = ZendeskTicketChatHistoryFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zendeskTicketChatHistoryFragment, "this$0");
                if (bool3 != null) {
                    boolean booleanValue = bool3;
                    ProgressBar progressBar = zendeskTicketChatHistoryFragment.progressBar;
                    // progressBar is a late-set property: reading it before assignment throws an
                    // uninitialized-property exception instead of failing later with a plain
                    // NullPointerException.
                    if (progressBar == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                        throw null;
                    }
                    progressBar.setVisibility(View.GONE);
                    if (booleanValue) {
                        zendeskTicketChatHistoryFragment.showErrorDialog(400, null);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                // Id 5 dismisses the current dialog on every update, null included, so posting
                // null clears the dialog without showing a new one.
                DashboardActionHandler dashboardActionHandler = (DashboardActionHandler) this.target;
                PopupModel popupModel2 = (PopupModel) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardActionHandler, "this$0");
                dashboardActionHandler.dismissCurrentDialog();
                if (popupModel2 != null) {
                    dashboardActionHandler.showPopupFromModel(popupModel2);
                    return;
                }
                return;
            case 6:
                // Id 6 runs two independent steps on the same state: it first decides whether to
                // dismiss, then binds the start card if one is present.
                NpsStartDialog npsStartDialog = (NpsStartDialog) this.target;
                NpsState npsState = (NpsState) obj;
                int i6 = NpsStartDialog.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(npsStartDialog, "this$0");
                if (npsState != null) {
                    Integer num = npsState.count;
                    if (num != null) {
                        num.intValue();
                        // Dismisses only when the count is 2 or more; a count of 1, 0 or null
                        // keeps the dialog open. Dismissing does not return, so the card binding
                        // below still runs on the dismissed dialog.
                        if (num.intValue() > 1) {
                            npsStartDialog.dismiss();
                        }
                    }
                }
                if (npsState != null) {
                    NpsCard npsCard = npsState.startCard;
                    if (npsCard != null) {
                        NpsDialogBinding npsDialogBinding = npsStartDialog.binding;
                        if (npsDialogBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        npsDialogBinding.primaryButton.setOnClickListener(new LeaderboardClickListener(npsStartDialog, npsCard, 5));
                        // Button titles, title, description and media come from the card's getters
                        // and are used without checks. The card must therefore carry a footer with
                        // both an action and a dismiss button, plus a media entry.
                        npsDialogBinding.primaryButton.setText(npsCard.getFooter().getActionButton().getTitle());
                        npsDialogBinding.secondaryButton.setOnClickListener(new ActionClickListener(npsStartDialog, npsCard, 5));
                        npsDialogBinding.secondaryButton.setText(npsCard.getFooter().getDismissButton().getTitle());
                        npsDialogBinding.title.setText(npsCard.getTitle());
                        npsDialogBinding.description.setText(npsCard.getDescription());
                        // The image is the card's high entry from getMedia, loaded straight into
                        // mediaView.
                        app.image.ImageLoader.with(npsDialogBinding.mediaView).load(npsCard.getMedia().getHigh()).into(npsDialogBinding.mediaView);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                // Id 7 applies three separate rules. The status icon is hidden only for
                // ConnectionNone. The description is hidden only for ConnectionLoading. The text
                // and retry button depend on whether the state is ConnectionOffline or anything
                // else.
                NetworkDiagnosisFragment networkDiagnosisFragment = (NetworkDiagnosisFragment) this.target;
                ReportNetworkIssuesViewModel.ConnectionState connectionState = (ReportNetworkIssuesViewModel.ConnectionState) obj;
                int i7 = NetworkDiagnosisFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkDiagnosisFragment, "this$0");
                InternetConnBinding internetConnBinding = networkDiagnosisFragment.internetConnViewBinding;
                if (internetConnBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("internetConnViewBinding");
                    throw null;
                }
                // A null state fails every instanceof test, so it keeps the icon and description
                // visible and falls into the success text below.
                internetConnBinding.statusIcon.setVisibility(connectionState instanceof ReportNetworkIssuesViewModel.ConnectionState.ConnectionNone ? View.GONE : View.VISIBLE);
                InternetConnBinding internetConnBinding2 = networkDiagnosisFragment.internetConnViewBinding;
                if (internetConnBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("internetConnViewBinding");
                    throw null;
                }
                internetConnBinding2.descriptionView.setVisibility(connectionState instanceof ReportNetworkIssuesViewModel.ConnectionState.ConnectionLoading ? View.GONE : View.VISIBLE);
                // Only the offline state gets the error text and the retry button. Every other
                // state, including None and Loading, gets the success text and hides retry.
                // Loading therefore sets the success text on a description it has just hidden.
                if (connectionState instanceof ReportNetworkIssuesViewModel.ConnectionState.ConnectionOffline) {
                    InternetConnBinding internetConnBinding3 = networkDiagnosisFragment.internetConnViewBinding;
                    if (internetConnBinding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("internetConnViewBinding");
                        throw null;
                    }
                    internetConnBinding3.descriptionView.setText(networkDiagnosisFragment.getString(R.string.network_diagnosis_internet_connectivity_description_error));
                    InternetConnBinding internetConnBinding4 = networkDiagnosisFragment.internetConnViewBinding;
                    if (internetConnBinding4 != null) {
                        internetConnBinding4.internetConnRetry.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("internetConnViewBinding");
                        throw null;
                    }
                } else {
                    InternetConnBinding internetConnBinding5 = networkDiagnosisFragment.internetConnViewBinding;
                    if (internetConnBinding5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("internetConnViewBinding");
                        throw null;
                    }
                    internetConnBinding5.descriptionView.setText(networkDiagnosisFragment.getString(R.string.network_diagnosis_internet_connectivity_description_success));
                    InternetConnBinding internetConnBinding6 = networkDiagnosisFragment.internetConnViewBinding;
                    if (internetConnBinding6 != null) {
                        internetConnBinding6.internetConnRetry.setVisibility(View.GONE);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("internetConnViewBinding");
                        throw null;
                    }
                }
            case 8:
                // Id 8 turns a non-null purchase response into a cancelable dialog showing the
                // response's title and message with a single OK button. A null response does
                // nothing.
                Fragment entertainerFragment = (EntertainerFragment) this.target;
                BuyEntertainerResponse buyEntertainerResponse = (BuyEntertainerResponse) obj;
                int i8 = EntertainerFragment.RESULT_NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entertainerFragment, "this$0");
                if (buyEntertainerResponse != null) {
                    String title = buyEntertainerResponse.getTitle();
                    String message = buyEntertainerResponse.getMessage();
                    CustomDialog.Builder builder = new CustomDialog.Builder();
                    builder.cancelable = true;
                    builder.title = title;
                    builder.message = message;
                    String string = entertainerFragment.getString(R.string.okay);
                    builder.positiveText = string;
                    builder.show(entertainerFragment.getContext());
                    return;
                }
                return;
            case 9:
                // Id 9 drives the whole speed-test screen from one state object. Most blocks below
                // set their views in both the matching and the non-matching case, so the result
                // does not depend on which state came before.
                SpeedTestFragment speedTestFragment = (SpeedTestFragment) this.target;
                SpeedTestStates.State speedTestState = (SpeedTestStates.State) obj;
                int i9 = SpeedTestFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(speedTestFragment, "this$0");
                // The error flag is kept in a variable because the download-icon rule below reuses
                // it.
                boolean z = speedTestState instanceof SpeedTestStates.State.Error;
                if (z) {
                    SpeedTestBinding fragmentSpeedtestBinding = speedTestFragment.binding;
                    if (fragmentSpeedtestBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentSpeedtestBinding.errorText.setVisibility(View.VISIBLE);
                    SpeedTestBinding fragmentSpeedtestBinding2 = speedTestFragment.binding;
                    if (fragmentSpeedtestBinding2 != null) {
                        fragmentSpeedtestBinding2.errorText.setText(speedTestFragment.getString(((SpeedTestStates.State.Error) speedTestState).messageRes));
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    SpeedTestBinding fragmentSpeedtestBinding3 = speedTestFragment.binding;
                    if (fragmentSpeedtestBinding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // INVISIBLE rather than GONE keeps the error text's space in the layout, so
                    // the views around it do not shift. Clearing the text keeps an old message
                    // from reappearing later.
                    fragmentSpeedtestBinding3.errorText.setVisibility(View.INVISIBLE);
                    SpeedTestBinding fragmentSpeedtestBinding4 = speedTestFragment.binding;
                    if (fragmentSpeedtestBinding4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentSpeedtestBinding4.errorText.setText("");
                }
                // The running indicator and its label are visible only while loading and invisible
                // in every other state.
                if (speedTestState instanceof SpeedTestStates.State.Loading) {
                    SpeedTestBinding fragmentSpeedtestBinding5 = speedTestFragment.binding;
                    if (fragmentSpeedtestBinding5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentSpeedtestBinding5.runningIndicator.setVisibility(View.VISIBLE);
                    SpeedTestBinding fragmentSpeedtestBinding6 = speedTestFragment.binding;
                    if (fragmentSpeedtestBinding6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentSpeedtestBinding6.runningLabel.setVisibility(View.VISIBLE);
                } else {
                    SpeedTestBinding fragmentSpeedtestBinding7 = speedTestFragment.binding;
                    if (fragmentSpeedtestBinding7 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentSpeedtestBinding7.runningIndicator.setVisibility(View.INVISIBLE);
                    SpeedTestBinding fragmentSpeedtestBinding8 = speedTestFragment.binding;
                    if (fragmentSpeedtestBinding8 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentSpeedtestBinding8.runningLabel.setVisibility(View.INVISIBLE);
                }
                SpeedTestBinding fragmentSpeedtestBinding9 = speedTestFragment.binding;
                if (fragmentSpeedtestBinding9 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boolean isCompleted = speedTestState instanceof SpeedTestStates.State.Completed;
                // The download icon is visible for Completed, Stopped and Error, and invisible for
                // Idle, Loading, Testing and any other state. For example, Stopped makes the
                // middle test false, so the whole condition is false and the icon is VISIBLE.
                fragmentSpeedtestBinding9.downloadIcon.setVisibility(!isCompleted && !(speedTestState instanceof SpeedTestStates.State.Stopped) && !z ? View.INVISIBLE : View.VISIBLE);
                SpeedTestBinding fragmentSpeedtestBinding10 = speedTestFragment.binding;
                if (fragmentSpeedtestBinding10 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boolean isIdle = speedTestState instanceof SpeedTestStates.State.Idle;
                // The upload icon is visible only for Idle or Testing. The enable step below
                // allows it only for Idle, so during Testing it is shown but disabled.
                fragmentSpeedtestBinding10.uploadIcon.setVisibility(!isIdle && !(speedTestState instanceof SpeedTestStates.State.Testing) ? View.INVISIBLE : View.VISIBLE);
                // Both result labels appear only once a Completed state arrives.
                if (isCompleted) {
                    SpeedTestBinding fragmentSpeedtestBinding11 = speedTestFragment.binding;
                    if (fragmentSpeedtestBinding11 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentSpeedtestBinding11.downloadLabel.setVisibility(View.VISIBLE);
                    SpeedTestBinding fragmentSpeedtestBinding12 = speedTestFragment.binding;
                    if (fragmentSpeedtestBinding12 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentSpeedtestBinding12.uploadLabel.setVisibility(View.VISIBLE);
                } else {
                    SpeedTestBinding fragmentSpeedtestBinding13 = speedTestFragment.binding;
                    if (fragmentSpeedtestBinding13 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentSpeedtestBinding13.downloadLabel.setVisibility(View.INVISIBLE);
                    SpeedTestBinding fragmentSpeedtestBinding14 = speedTestFragment.binding;
                    if (fragmentSpeedtestBinding14 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentSpeedtestBinding14.uploadLabel.setVisibility(View.INVISIBLE);
                }
                SpeedTestBinding fragmentSpeedtestBinding15 = speedTestFragment.binding;
                if (fragmentSpeedtestBinding15 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentSpeedtestBinding15.uploadIcon.setEnabled(isIdle);
                // A null state passes all the instanceof checks above as false. It is rejected
                // here with an exception, before the animation and result code run.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(speedTestState, "speedTestState");
                SpeedTestBinding fragmentSpeedtestBinding16 = speedTestFragment.binding;
                if (fragmentSpeedtestBinding16 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LottieAnimationView lottieAnimationView = fragmentSpeedtestBinding16.animationView;
                if (lottieAnimationView != null) {
                    // Idle loops the first 35 frames without end. Testing lifts the cap to the
                    // full animation, plays it once and attaches a SpeedTestAnimationListener
                    // built with this state. Loading, Stopped and Error cap the animation at frame
                    // 35 with no repeat and do not call playAnimation. Completed leaves the
                    // animation as it is.
                    if (speedTestState instanceof SpeedTestStates.State.Idle) {
                        lottieAnimationView.setMaxFrame(35);
                        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                        lottieAnimationView.playAnimation();
                    } else if (speedTestState instanceof SpeedTestStates.State.Testing) {
                        lottieAnimationView.setMaxProgress(1.0f);
                        lottieAnimationView.setRepeatCount(0);
                        SpeedTestAnimationListener speedTestAnimationListener = new SpeedTestAnimationListener(speedTestFragment, speedTestState, lottieAnimationView);
                        lottieAnimationView.addAnimatorListener(speedTestAnimationListener);
                    } else if ((speedTestState instanceof SpeedTestStates.State.Loading) || (speedTestState instanceof SpeedTestStates.State.Stopped) || (speedTestState instanceof SpeedTestStates.State.Error)) {
                        lottieAnimationView.setMaxFrame(35);
                        lottieAnimationView.setRepeatCount(0);
                    }
                }
                boolean completed = speedTestState instanceof SpeedTestStates.State.Completed;
                // Stays null unless the state is Completed. A Completed state whose result is null
                // also produces no comparison text.
                SpeedTestStates.State.Completed completedResult = completed ? (SpeedTestStates.State.Completed) speedTestState : null;
                if (completedResult != null) {
                    SpeedTestResult speedTestResult = completedResult.result;
                    if (speedTestResult != null) {
                        int arrayResId = speedTestResult.getArrayResId();
                        // The array comes from the result's getArrayResId, and one entry is picked
                        // uniformly at random. nextInt needs a positive bound, so the array must
                        // hold at least one entry.
                        TypedArray obtainTypedArray = speedTestFragment.getResources().obtainTypedArray(arrayResId);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obtainTypedArray, "resources.obtainTypedArray(id)");
                        int resourceId = obtainTypedArray.getResourceId(Random.Default.nextInt(obtainTypedArray.length()), -1);
                        // getResourceId returns the -1 fallback when the chosen entry is not a
                        // resource. Such an entry posts nothing, but the array is still recycled
                        // below.
                        if (resourceId > 0) {
                            MutableLiveData<String> mutableLiveData = speedTestFragment.getViewModel().comparisonText;
                            Context requireContext = speedTestFragment.requireContext();
                            Object[] objArr = new Object[1];
                            // Reads the speed from the state into a local copy, so a branch that
                            // scales it leaves the state unchanged.
                            float speed = ((SpeedTestStates.State.Completed) speedTestState).speed;
                            double value;
                            double scaled;
                            // Each comparison string takes one number derived from the speed. With
                            // a speed of 32: a gives 64 / 32 = 2.0; b gives 32 × 60 / 0.08 =
                            // 24000.0; more-than b gives 32 × 60 / 64 = 30.0; c gives 0.08 / 32 =
                            // 0.0025; e gives 32 / 0.08 = 400.0.
                            switch (resourceId) {
                                case R.string.less_than_25_mbps_a:
                                    value = 64.0 / speed;
                                    break;
                                case R.string.less_than_25_mbps_b:
                                    scaled = speed * 60.0;
                                    value = scaled / 0.08;
                                    break;
                                case R.string.more_than_25_mbps_b:
                                    value = speed * 60.0 / 64.0;
                                    break;
                                case R.string.more_than_25_mbps_c:
                                    value = 0.08 / speed;
                                    break;
                                // No break here, so execution falls through to the next case.
                                // Worked: a speed of 32 becomes 160, and the value is 160 / 0.08 =
                                // 2000.0.
                                case R.string.more_than_25_mbps_f:
                                    // five times the speed, then the same formula as more_than_25_mbps_e
                                    speed *= (float) 5;
                                case R.string.more_than_25_mbps_e:
                                    scaled = speed;
                                    value = scaled / 0.08;
                                    break;
                                // Any other string in the array still gets formatted, with 0.0 as
                                // its argument.
                                default:
                                    value = 0.0;
                                    break;
                            }
                            objArr[0] = value;
                            // postValue hands the text over asynchronously, so observers of
                            // comparisonText see it on the main thread after this call returns,
                            // not during it.
                            mutableLiveData.postValue(requireContext.getString(resourceId, objArr));
                        }
                        // Recycled whenever a result is present, whether or not a text was posted,
                        // because an obtained TypedArray has to be returned once it is read.
                        obtainTypedArray.recycle();
                    }
                }
                SpeedTestBinding fragmentSpeedtestBinding17 = speedTestFragment.binding;
                if (fragmentSpeedtestBinding17 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = fragmentSpeedtestBinding17.speedValueView;
                // Only when completed is the speed value shown. Off mobile data it shows the
                // not-on-mobile-data message in the error colour; otherwise it shows the
                // download-speed title in the normal colour. Any other state hides it.
                if (completed) {
                    Context context = textView != null ? textView.getContext() : null;
                    boolean c2 = NetworkUtils.isNotOnMobileData(context);
                    // The context is null only when the text view itself is missing, and in that
                    // case the view is left untouched.
                    if (context != null) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(context.getString(c2 ? R.string.network_speed_test_not_on_mobile_data : R.string.network_speed_test_download_speed_title));
                        textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, c2 ? R.color.uiErr : R.color.circlesBlackLight));
                    }
                } else if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                SpeedTestBinding fragmentSpeedtestBinding18 = speedTestFragment.binding;
                if (fragmentSpeedtestBinding18 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView2 = fragmentSpeedtestBinding18.speedLabelView;
                if (textView2 != null) {
                    Context context2 = textView2.getContext();
                    // The label takes its colour from a completed result. Any other state, and a
                    // completed state with a null result, gets the default lighter colour.
                    if (completed) {
                        completedState = (SpeedTestStates.State.Completed) speedTestState;
                    }
                    SpeedTestResult speedTestResult2;
                    int colorResId;
                    if (completedState != null && (speedTestResult2 = completedState.result) != null) {
                        colorResId = speedTestResult2.getColorResId();
                    } else {
                        colorResId = R.color.circlesBlackLight_t60;
                    }
                    textView2.setTextColor(androidx.core.content.ContextCompat.getColor(context2, colorResId));
                    return;
                }
                return;
            default:
                // Every id outside 0 to 9 lands here. It shows or hides the payment group
                // according to the Boolean.
                SphereTopupStatusFragment sphereTopupStatusFragment = (SphereTopupStatusFragment) this.target;
                Boolean bool4 = (Boolean) obj;
                int i10 = SphereTopupStatusFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereTopupStatusFragment, "this$0");
                // The binding is a late-set property, so an update arriving before it is assigned
                // throws an uninitialized-property exception here.
                PaymentMethodBinding paymentMethodBinding = sphereTopupStatusFragment.binding;
                if (paymentMethodBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Group group = paymentMethodBinding.group;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group, "binding.grpPayment");
                // Rejects a null Boolean before setVisibleOrGone, so the group's visibility only
                // ever follows a real true or false.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool4, "it");
                AppUtils.setVisibleOrGone(group, bool4);
                return;
        }
    }
}
