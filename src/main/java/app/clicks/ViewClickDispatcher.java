/*
 * Routes a click to one of several dialogs, screens or callbacks, chosen by an integer kind fixed
 * at construction together with the object the click acts on. onClick casts the stored target to
 * the type tied to that kind and then runs that screen's click work, such as closing, tracking,
 * refreshing, resending a code, activating a card or handing a result back to a parent fragment.
 * The kind and the target must agree, because a target of another type makes the cast fail with
 * ClassCastException only when the click happens. Any kind outside 0 to 12 falls to the default
 * branch, which treats the target as an order confirmation fragment.
 */
package app.clicks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import app.function.BinaryFunction;
import app.function.TernaryFunction;
import app.poll.actions.ActionEvent;
import app.sphere.model.MoneyAmount;
import app.sphere.model.OrderState;

import bills.ui.BillsAdapter;

import com.alsabex.selfcare.discover.polls.model.Poll;
import com.alsabex.selfcare.discover.polls.model.Poll.PollChoice;
import discover.tracking.EventsTracker;
import com.alsabex.selfcare.discover.widgets.TwoButtonImageDialog;
import com.alsabex.selfcare.noncircles.ui.dialog.OptionsPickerDialog;
import com.alsabex.selfcare.noncircles.ui.velrivel.action.ActionType;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.activity.BillPDFViewActivity;
import com.alsabex.selfcare.ui.dialog.canceltermination.ProactiveChurnDialog;
import com.alsabex.selfcare.v2.dashboard.etc.rt.ReinstateTerminateFragment;
import com.alsabex.selfcare.v2.ecosystem.pg.view.viewholders.PollViewHolder;
import com.alsabex.selfcare.v2.insurance.view.InsuranceHomeFragment;
import com.alsabex.selfcare.v2.login.OTPFragmentV2;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.activate.SphereActivatePhysicalCardFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.options.AccountOption;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderViewModelV2;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereOrderConfirmationFragment;
import com.google.gson.JsonObject;

import kotlin.Unit;

import helpers.CallHelper;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.ReportNetworkIssuesViewModel;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch of onClick. Values 0 to 12 each have their own case, and every other
     * value reaches the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch works on. Its runtime type must match the kind, since each
     * branch casts it without checking first.
     */
    public final Object target;

    public ViewClickDispatcher(Object dispatchTarget, int routingKind) {
        this.kind = routingKind;
        this.target = dispatchTarget;
    }

    @Override
    public final void onClick(View clickedView) {
        int typeDispatch = this.kind;
        Object typeDispatch2 = this.target;
        switch (typeDispatch) {
            case 0:
                TwoButtonImageDialog tImageDialog = (TwoButtonImageDialog) typeDispatch2;
                int twoButtonStable = TwoButtonImageDialog.initialValue;
                // Fails fast with an exception if the target is null, before any of its members
                // are touched.
                Intrinsics.checkNotNullParameter(tImageDialog, "this$0");
                // The dialog is dismissed first, so it closes for every action type, and any
                // tracking below happens after it has gone.
                tImageDialog.dismissDialog();
                TwoButtonImageDialog.DialogInfo dialogInfo = tImageDialog.dialogInfo;
                // dialogInfo is a late-initialised property, so reaching this point before it is
                // set throws UninitializedPropertyAccessException instead of continuing.
                if (dialogInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogInfo");
                    throw null;
                }
                // Only ENABLE_NOTIFICATION sends a tracking event. Every other action type just
                // returns after the dismissal.
                switch (dialogInfo.actionType) {
                    case ENABLE_NOTIFICATION:
                        String eventId = "d2e8e549-4153-4e9e-8a30-0a4ee3de664e";
                        TwoButtonImageDialog.DialogInfo dialogInfo2 =
                                tImageDialog.dialogInfo;
                        if (dialogInfo2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dialogInfo");
                            throw null;
                        }
                        String str = dialogInfo2.getParentPageId();
                        JsonObject custom = new JsonObject();
                        TwoButtonImageDialog.DialogInfo dialogInfo3 = tImageDialog.dialogInfo;
                        if (dialogInfo3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dialogInfo");
                            throw null;
                        }
                        // The event carries the primary button's text under buttonText, and the
                        // parent page id is passed as its own argument.
                        custom.addProperty("buttonText", dialogInfo3.getPrimaryButton());
                        tImageDialog.trackClick(eventId, str, custom);
                        return;
                    default:
                        return;
                }
            case 1:
                OptionsPickerDialog optDialog = (OptionsPickerDialog) typeDispatch2;
                int pickerStable = OptionsPickerDialog.requestCode;
                Intrinsics.checkNotNullParameter(optDialog, "this$0");
                OptionsPickerDialog.ViewHolder viewHolder = optDialog.mViewHolder;
                if (viewHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewHolder");
                    throw null;
                }
                // The picker's current value is used directly as an index into options, so picker
                // values must stay within 0 to options.size() - 1. For example, value 2 with
                // options [a, b, c] selects c.
                int index = viewHolder.getPicker().getValue();
                String selItem = optDialog.options.get(index);
                OptionsPickerDialog.OptionsLauncher optionsLauncher = optDialog.getOptionsLauncher();
                // The selection callback is optional. With no launcher or no onSelected, the
                // choice is dropped, but the dialog still finishes.
                if (optionsLauncher != null) {
                    kotlin.jvm.functions.Function2<Integer, String, Unit> onSelected = optionsLauncher.getOnSelected();
                    if (onSelected != null) {
                        onSelected.invoke(index, selItem);
                    }
                }
                // Runs after the callback, so the listener receives the choice before the dialog
                // goes away.
                optDialog.finish();
                return;
            case 2:
                BillPDFViewActivity billActivity = (BillPDFViewActivity) typeDispatch2;
                int billStable = BillPDFViewActivity.defaultValue;
                Intrinsics.checkNotNullParameter(billActivity, "this$0");
                billActivity.onBackPressed();
                return;
            case 3:
                BillsAdapter usageLogsViewHol = (BillsAdapter) typeDispatch2;
                int usageLogsStable = 0;
                Intrinsics.checkNotNullParameter(usageLogsViewHol, "this$0");
                // Only signals that an item was clicked by setting true on the view model's
                // itemClicked holder. Neither the view nor a position is passed along.
                usageLogsViewHol.viewModel.itemClicked.setValue(Boolean.TRUE);
                return;
            case 4:
                ProactiveChurnDialog pChurnDialog = (ProactiveChurnDialog) typeDispatch2;
                int churnStable = ProactiveChurnDialog.DEFAULT_RESULT_CODE;
                Intrinsics.checkNotNullParameter(pChurnDialog, "this$0");
                pChurnDialog.onBackPressed();
                return;
            case 5:
                ReinstateTerminateFragment reinstateTerminateFrag = (ReinstateTerminateFragment) typeDispatch2;
                // Passes the clicked view on, so the fragment's handler can tell which of its
                // views was pressed.
                ReinstateTerminateFragment.handleClick(reinstateTerminateFrag, clickedView);
                return;
            case 6:
                PollViewHolder pollViewHolder = (PollViewHolder) typeDispatch2;
                int pollStable = PollViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(pollViewHolder, "this$0");
                // A LinkedHashMap keeps the tracked keys in the same order as the poll's choices.
                LinkedHashMap choices = new LinkedHashMap();
                List choiceList = pollViewHolder.getPoll().getChoices();
                if (choiceList != null) {
                    Iterator it = choiceList.iterator();
                    while (it.hasNext()) {
                        PollChoice pollChoice = (PollChoice) it.next();
                        // Each choice gets one entry with the key choice-<id>-percentage. For
                        // example, choice id 7 with result percentage "40" gives key
                        // choice-7-percentage and value "40". A choice with no result or no
                        // percentage is stored as an empty string, so every choice still appears.
                        String choiceKey = "choice-" + pollChoice.getId() + "-percentage";
                        String percentage = "";
                        PollChoice.ChoiceResult choiceResult = pollChoice.getResult();
                        String choiceText = choiceResult != null ? choiceResult.getPercentage() : null;
                        if (choiceText != null) {
                            percentage = choiceText;
                        }
                        choices.put(choiceKey, percentage);
                    }
                }
                EventsTracker eventsTracker = pollViewHolder.eventsTracker;
                String pollId = pollViewHolder.getPoll().getId();
                String pollTitle = pollViewHolder.getPoll().getTitle();
                // A missing title is tracked as an empty string instead of null.
                if (pollTitle == null) {
                    pollTitle = "";
                }
                // The share is tracked on every click, even when no bitmap turns out to be
                // available for the share action below.
                eventsTracker.trackShare(pollId, pollTitle, pollViewHolder.getPoll().getMeta().getType().getValue(), choices);
                View itemView = pollViewHolder.itemView;
                Bitmap drawBitMap = itemView.getDrawingCache();
                // When the item view has no cached bitmap, nothing is sent to the action listener.
                if (drawBitMap != null) {
                    Poll poll = pollViewHolder.getPoll();
                    // The listener receives the poll and the item's snapshot under the keys poll
                    // and bitmap, tagged as SHARE_POLL.
                    Map params = MapsKt.mutableMapOf(
                            new Pair("poll", poll),
                            new Pair("bitmap", drawBitMap));
                    ActionEvent sharePoll =
                            new ActionEvent(
                                    ActionType.SHARE_POLL,
                                    params);
                    pollViewHolder.actionListener.onAction(sharePoll);
                }
                return;
            case 7:
                InsuranceHomeFragment homeFr = (InsuranceHomeFragment) typeDispatch2;
                int insuranceStable = InsuranceHomeFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(homeFr, "this$0");
                // Asks the repository to refresh before the restart-subscription screen is opened.
                homeFr.getInsuranceRepository().refresh();
                homeFr.openRestartSubscription();
                return;
            case 8:
                OTPFragmentV2 otpFragment = (OTPFragmentV2) typeDispatch2;
                int otpStable = OTPFragmentV2.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(otpFragment, "this$0");
                otpFragment.resendOtp();
                return;
            case 9:
                NetworkDiagnosisFragment nwDiagnosis = (NetworkDiagnosisFragment) typeDispatch2;
                int diagnosisStable = NetworkDiagnosisFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(nwDiagnosis, "this$0");
                ReportNetworkIssuesViewModel reportnetworkIssuesViewModel =
                        nwDiagnosis.getViewModel();

                // Two signals go to the view model in this order: first the message id for
                // rerunning the diagnosis on the snackbar subject, then true on the close subject.
                // Their subscribers decide what is shown and when the screen closes.
                reportnetworkIssuesViewModel.snackbarSubject.onNext(
                        R.string.network_diagnosis_rerun_diagnosis);

                reportnetworkIssuesViewModel.closeSubject.onNext(Boolean.TRUE);
                return;
            case 10:
                SphereActivatePhysicalCardFragment scActivatePhysicalCardFrag =
                        (SphereActivatePhysicalCardFragment) typeDispatch2;
                int activateStable =
                        SphereActivatePhysicalCardFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(scActivatePhysicalCardFrag, "this$0");
                scActivatePhysicalCardFrag.activateCard();
                return;
            case 11:
                TernaryFunction lockCardCallback = (TernaryFunction) typeDispatch2;
                int lockCardStable = 0;
                Intrinsics.checkNotNullParameter(lockCardCallback, "$callback");
                lockCardCallback.apply(AccountOption.Option.LOCK_CARD,
                        null, Integer.MAX_VALUE);
                return;
            case 12:
                SphereCardOrderFragmentV2 cardOrderFragment = (SphereCardOrderFragmentV2) typeDispatch2;
                SphereCardOrderFragmentV2.Companion cardOrderCompanion =
                        SphereCardOrderFragmentV2.Companion;
                Intrinsics.checkNotNullParameter(cardOrderFragment, "this$0");
                // The status is set to ORDERING for every order type, including null, before any
                // result is sent.
                cardOrderFragment.getViewModel()
                        .setActionStatus(SphereCardOrderViewModelV2.ActionStatus.ORDERING);
                boolean addAmount = false;

                SphereCardOrderFragmentV2.OrderType orderType =
                        cardOrderFragment.getViewModel().orderType;

                // A null order type becomes -1, and each constant becomes its ordinal plus one.
                // The first constant therefore takes case 1 and the second takes case 2, while
                // null or any later constant returns without sending a result.
                switch (orderType == null ? -1 :
                        orderType.ordinal() + 1) {
                    case 1:
                        Fragment prEkycFrag = cardOrderFragment.getParentFragment();
                        if (prEkycFrag != null) {
                            // Reports result code -1 (Activity.RESULT_OK) to the parent with no
                            // data. The request code is the Companion object's hash, so the parent
                            // has to compare against that same value.
                            prEkycFrag.onActivityResult(
                                    SphereCardOrderFragmentV2.Companion.hashCode(),
                                    -1,
                                    null);
                        }
                        return;
                    case 2:
                        Intent resultIntent = new Intent();
                        OrderState slotState = cardOrderFragment.getViewModel()
                                .selectedSlotLiveData.getValue();
                        // The amount is only passed back for a selected slot that is not free
                        if (slotState != null &&
                                !slotState.isFree()) {
                            addAmount = true;
                        }
                        if (addAmount) {
                            // The amount comes from unusedState, formatted with the flag false. If
                            // unusedState is null, the amount extra is still put, with a null
                            // value.
                            MoneyAmount price = cardOrderFragment.getViewModel().unusedState;
                            String amountText = price != null ?
                                    price.format(false) : null;
                            resultIntent.putExtra("amount", amountText);
                        }
                        // order_id is added to every result of this order type, whether or not an
                        // amount was added.
                        resultIntent.putExtra("order_id",
                                cardOrderFragment.getViewModel().orderId);
                        Fragment prEkycFrag2 = cardOrderFragment.getParentFragment();
                        // Without a parent fragment, the built intent is dropped and no result is
                        // reported.
                        if (prEkycFrag2 != null) {
                            int requestCode = SphereCardOrderFragmentV2.Companion.hashCode();
                            prEkycFrag2.onActivityResult(
                                    requestCode,
                                    -1,
                                    resultIntent);
                        }
                        return;
                    default:
                        return;
                }
            default:
                // Every kind not matched above lands here, so a target of any other type fails
                // this cast.
                SphereOrderConfirmationFragment scOrderFrag = (SphereOrderConfirmationFragment) typeDispatch2;
                SphereOrderConfirmationFragment.Companion confirmationCompanion =
                        SphereOrderConfirmationFragment.Companion;
                Intrinsics.checkNotNullParameter(scOrderFrag, "this$0");
                FragmentActivity activity = scOrderFrag.getActivity();

                // Without an attached activity the click does nothing. The article id is passed
                // exactly as given.
                if (activity != null) {
                    help.HelpCenter.INSTANCE.openArticle(activity,
                            "900000236786");
                }
                return;
        }
    }
}
