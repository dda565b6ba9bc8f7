/*
 * Bundles many small RxJava callbacks behind one class. The kind set at construction picks the
 * branch, and target holds the object that branch acts on, so each kind works only with the target
 * type its branch casts to. As a Consumer, kinds 0 to 20 push values into fragments and view
 * models, turning loaded data, errors or subscription events into UI state, dialogs or tracking;
 * any other kind throws IllegalStateException. As a Function, kind 0 encrypts a PIN onto a card
 * and returns the update call, and every other kind passes a stored list through. The same kind
 * number means different work in accept and in apply.
 */
package app.handlers;

import app.util2.DashboardUtils;

import models.AddonUiModel;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.discover.GroupModel;
import app.discover.ItemModel;
import app.login.LoginViewModel;
import app.loyalty2.BadgesViewModel;
import app.plans.PlanAddonItem;
import app.plans.viewmodel.PlanSelectionViewModel;
import app.settings2.MarketingSettingsViewModel;
import adapter.EventsCuratedAdapter;
import app.sphere.model.SphereBillingModel;
import app.sphere.order.SphereOrderFetchViewModel;
import app.viewmodel.base.ActionViewModel;
import app.widget.LabelCardResponse;
import app.instrumentation.Instrumentation;

import io.reactivex.internal.operators.maybe.MaybeEmpty;

import billing.SphereBillingViewModel;


import com.bumptech.glide.Glide;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.noncircles.ui.fragment.NCLCuratedEventsFragment;
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceCoverageInfoScreen;
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.v2.dashboard.DashboardFragment;
import com.alsabex.selfcare.v2.faq.view.ArticleHtmlFragment;
import com.alsabex.selfcare.v2.faq.view.SectionsFragment;
import com.alsabex.selfcare.v2.login.emailverif.EmailVerificationViewModel;
import com.alsabex.selfcare.v2.main.DashboardActionHandler;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.ralnenor.view.name.RalneNorLabelViewModel;
import com.alsabex.selfcare.v2.shop.quiltshop.viewmodel.WfhViewModel;
import com.alsabex.selfcare.v2.sphere.crypto.SphereCrypt;
import com.alsabex.selfcare.v2.sphere.service.model.Card;
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsFragment;
import com.alsabex.selfcare.v2.vouchers.view.VoucherDetailFragment;

import kotlin.jvm.internal.Intrinsics;

import errors.ErrorMapper;

import com.bumptech.glide.RequestManager;

import java.time.Instant;

import java.util.List;

import kotlin.Pair;

import offersviewmodel.ObveNexViewModel;

import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Maybe;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class MultiActionHandler implements Function, Consumer {

    /**
     * Selects the branch in both accept and apply; it is not checked at construction, so a bad
     * value fails only when a callback runs.
     */
    public final int kind;

    /**
     * Receiver of the branch's work; its runtime type must match the cast in the branch that kind
     * selects, or a ClassCastException is thrown at call time.
     */
    public final Object target;

    public MultiActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                NCLCuratedEventsFragment nCLCuratedEventsFragment = (NCLCuratedEventsFragment) this.target;
                GroupModel groupModel = (GroupModel) obj;
                int requestCode = NCLCuratedEventsFragment.requestCode;
                Intrinsics.checkNotNullParameter(nCLCuratedEventsFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(groupModel, "it");
                // mContext must be set before a group arrives; a null context skips every view
                // update and throws UninitializedPropertyAccessException below.
                Context context = nCLCuratedEventsFragment.mContext;
                if (context != null) {
                    ((RequestManager) Glide.with(context)).load(groupModel.imageUrl).apply(RequestOptions.centerCropTransform()).into((ImageView) nCLCuratedEventsFragment.headerImageView.getValue());
                    ((TextView) nCLCuratedEventsFragment.curatorTitleView.getValue()).setText(groupModel.title);
                    ((TextView) nCLCuratedEventsFragment.curatorNameView.getValue()).setText(groupModel.curatorName);
                    ((TextView) nCLCuratedEventsFragment.curatorDescriptionView.getValue()).setText(groupModel.description);
                    // The header image and texts are already set when this check runs, so a
                    // missing adapter throws after the views have changed.
                    EventsCuratedAdapter curatedEventsAdapter = nCLCuratedEventsFragment.curatedAdapter;
                    if (curatedEventsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("eventsCuratedAdapter");
                        throw null;
                    }
                    List<ItemModel> events = groupModel.events;
                    Intrinsics.checkNotNullParameter(events, "data");
                    // Clearing before addAll replaces the list rather than appending to it; an
                    // empty events list leaves the adapter empty, and notifyDataSetChanged redraws
                    // every row.
                    curatedEventsAdapter.items.clear();
                    curatedEventsAdapter.items.addAll(events);
                    curatedEventsAdapter.notifyDataSetChanged();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            case 1:
                InsuranceCoverageInfoScreen insuranceCoverageInfoScreen = (InsuranceCoverageInfoScreen) this.target;
                Throwable insuranceError = (Throwable) obj;
                int infoRequestCode = InsuranceCoverageInfoScreen.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(insuranceCoverageInfoScreen, "this$0");
                // The error itself is not read; every failure shows the same unknown-error dialog
                // on the host activity.
                DialogHelper.showErrorDialog(insuranceCoverageInfoScreen.getHostActivity(), insuranceCoverageInfoScreen.getString(R.string.dialog_error_message_unknown));
                return;
            case 2:
                CirclesInfiniteViewModel circlesInfiniteViewModel = (CirclesInfiniteViewModel) this.target;
                Throwable infiniteError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(circlesInfiniteViewModel, "this$0");
                // Any error sets the message flag and sets the timer to 8; the Throwable is not
                // read.
                circlesInfiniteViewModel.messageEvent.setValue(Boolean.TRUE);
                circlesInfiniteViewModel.timerValue.setValue(8);
                return;
            case 3:
                BadgesViewModel badgesViewModel = (BadgesViewModel) this.target;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(badgesViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // true dismisses the badge UI and false shows Loading(true); a null Boolean fails
                // the check above first.
                if (bool.booleanValue()) {
                    badgesViewModel.uiEvents.setValue(BadgesViewModel.Status2.Dismissed.INSTANCE);
                    return;
                } else {
                    badgesViewModel.uiEvents.setValue(new BadgesViewModel.Status2.Loading(true));
                    return;
                }
            case 4:
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                AddonUiModel addonUiModel = (AddonUiModel) obj;
                boolean firstLaunch = DashboardFragment.isFirstLaunch;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so the sheet is only built while it is attached.
                Context dashboardContext = dashboardFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(dashboardContext, "requireContext()");
                Intrinsics.checkNotNull(addonUiModel);
                // The new sheet is stored on the fragment before show(), replacing any earlier
                // one, so getBottomSheetDialog returns this one.
                dashboardFragment.setBottomSheetDialog(new PlanAddonItem(dashboardContext, addonUiModel, dashboardFragment.getPurchaseViewModel(), dashboardFragment.getVasAnalytics()));
                dashboardFragment.getBottomSheetDialog().show();
                return;
            case 5:
                PlanSelectionViewModel planSelectionViewModel = (PlanSelectionViewModel) this.target;
                Throwable planError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(planSelectionViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(planError, "it");
                // Each error replaces the state with an Error that wraps it.
                planSelectionViewModel.mutableState.setValue(new ActionViewModel.UiState.Error(planError));
                return;
            case 6:
                ((ArticleHtmlFragment) this.target).onErrorStateChanged((Boolean) obj);
                return;
            case 7:
                // Static helper that takes the fragment and the flag; case 19 follows the same
                // pattern.
                SectionsFragment.showErrorDialog((SectionsFragment) this.target, (Boolean) obj);
                return;
            case 8:
                SphereOrderFetchViewModel sphereOrderFetchViewModel = (SphereOrderFetchViewModel) this.target;
                Throwable orderError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(sphereOrderFetchViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(orderError, "it");
                // Handling of the error is left to the view model's onError.
                sphereOrderFetchViewModel.onError(orderError);
                return;
            case 9:
                LoginViewModel loginViewModel = (LoginViewModel) this.target;
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                // The incoming value is not read. The screen name and an epoch-millisecond
                // timestamp are recorded before the branch, so both happen for registered and
                // unregistered users alike.
                loginViewModel.sessionManager.setCurrentScreen("PickLoginFragment");
                loginViewModel.analytics.putLong("registration_otp_received_on", Instant.now().toEpochMilli());
                // Registered users go straight to Success(Done); others go back to idle through
                // postIdle.
                if (loginViewModel.loginPrefs.isRegistered()) {
                    loginViewModel.mutableState.setValue(new ActionViewModel.UiState.Success(LoginViewModel.LoginState.Done.INSTANCE));
                    return;
                } else {
                    loginViewModel.postIdle();
                    return;
                }
            case 10:
                EmailVerificationViewModel emailVerificationViewModel = (EmailVerificationViewModel) this.target;
                Throwable emailError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(emailVerificationViewModel, "this$0");
                // Progress is hidden before the Error state is set, so the spinner is already off
                // when observers of state run.
                emailVerificationViewModel.progressVisible.setValue(Boolean.FALSE);
                MutableLiveData<EmailVerificationViewModel.UiState> stateLiveData = emailVerificationViewModel.state;
                Intrinsics.checkNotNullExpressionValue(emailError, "it");
                stateLiveData.setValue(new EmailVerificationViewModel.UiState.Error(emailError));
                return;
            case 11:
                DashboardActionHandler dashboardActionHandler = (DashboardActionHandler) this.target;
                Throwable actionError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(dashboardActionHandler, "this$0");
                // The open dialog is closed first; ErrorMapper.map then turns the Throwable into
                // what showServiceError takes.
                dashboardActionHandler.dismissDialog();
                Intrinsics.checkNotNullExpressionValue(actionError, "it");
                dashboardActionHandler.showServiceError(ErrorMapper.map(actionError));
                return;
            case 12:
                NetworkDiagnosisFragment networkDiagnosisFragment = (NetworkDiagnosisFragment) this.target;
                Integer num = (Integer) obj;
                int defaultState = NetworkDiagnosisFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(networkDiagnosisFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(num, "id");
                // Reports a click on the view with this id, tagged with the page id from
                // resources; the null arguments and the trailing 40 are passed to trackResource
                // unchanged.
                Instrumentation.trackResource(Instrumentation.instance, num.intValue(), ViewIdentifierType.uuid, UserAction.click, null, DashboardUtils.singletonListOf(Integer.valueOf(R.string.network_diagnosis_page_id)), null, 40);
                return;
            case 13:
                RalneNorLabelViewModel ralneNorLabelViewModel = (RalneNorLabelViewModel) this.target;
                LabelCardResponse labelCardResponse = (LabelCardResponse) obj;
                Intrinsics.checkNotNullParameter(ralneNorLabelViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(labelCardResponse, "quiltResponse");
                // The non-null response is wrapped in a Content event, and onDataLoaded decides
                // how the view model uses it.
                ralneNorLabelViewModel.onDataLoaded(new RalneNorLabelViewModel.ViewEvent.Content(labelCardResponse));
                return;
            case 14:
                MarketingSettingsViewModel settingsViewModel2 = (MarketingSettingsViewModel) this.target;
                Disposable settingsDisposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(settingsViewModel2, "this$0");
                // Receives the subscription's Disposable rather than data; it serves only as a
                // signal, and the loading state is set to false when it arrives.
                settingsViewModel2.setLoadingState(false);
                return;
            case 15:
                WfhViewModel wfhViewModel = (WfhViewModel) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(wfhViewModel, "this$0");
                // postValue, unlike setValue, may be called from a background thread; LiveData
                // delivers the list later on the main thread, and a null list is posted as it is.
                wfhViewModel.offers.postValue(list);
                return;
            case 16:
                ObveNexViewModel offersViewModel2 = (ObveNexViewModel) this.target;
                Disposable offersDisposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(offersViewModel2, "this$0");
                // Marks loading as soon as the subscription starts; the Disposable is not kept.
                offersViewModel2.isLoading = true;
                return;
            case 17:
                SphereBillingViewModel sphereBillingViewModel = (SphereBillingViewModel) this.target;
                SphereBillingModel sphereBillingModel = (SphereBillingModel) obj;
                Intrinsics.checkNotNullParameter(sphereBillingViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(sphereBillingModel, "it");
                // The Loaded state wraps the non-null billing model.
                sphereBillingViewModel.onDataLoaded(new SphereBillingViewModel.ViewState.Loaded(sphereBillingModel));
                return;
            case 18:
                ActivatePinViewModel activatePinViewModel = (ActivatePinViewModel) this.target;
                Card card = (Card) obj;
                Intrinsics.checkNotNullParameter(activatePinViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(card, "it");
                // A fetched card becomes CardReady; both this branch and apply kind 0 work on
                // ActivatePinViewModel.
                activatePinViewModel.onDataLoaded(new ActivatePinViewModel.PinState.CardReady(card));
                return;
            case 19:
                // Like case 7, passes the target and the flag to a static helper.
                UsageLogsFragment.showSuccessDialog((UsageLogsFragment) this.target, (Boolean) obj);
                return;
            case 20:
                VoucherDetailFragment voucherDetailFragment = (VoucherDetailFragment) this.target;
                Pair pair = (Pair) obj;
                int defaultCode = VoucherDetailFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(voucherDetailFragment, "this$0");
                // A null pair does nothing; otherwise both parts must be Strings, or the casts
                // throw.
                if (pair != null) {
                    voucherDetailFragment.showError((String) pair.getFirst(), (String) pair.getSecond());
                    return;
                }
                return;
            default:
                // Any kind above 20 or below 0 has no branch.
                throw new IllegalStateException();
        }
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Only kind 0 has its own branch here; every other kind, including ones that are valid in
        // accept, treats target as a List.
        switch (this.kind) {
            case 0:
                ActivatePinViewModel activatePinViewModel = (ActivatePinViewModel) this.target;
                String pin = (String) obj;
                Intrinsics.checkNotNullParameter(activatePinViewModel, "this$0");
                Intrinsics.checkNotNullParameter(pin, "it");
                // The card must be loaded before a PIN arrives; otherwise
                // UninitializedPropertyAccessException is thrown below.
                Card card = activatePinViewModel.card;
                if (card != null) {
                    SphereCrypt sphereCrypt = SphereCrypt.INSTANCE;
                    String cardKey = activatePinViewModel.cardKey;
                    // The repository's crypto params supply the third encryption input; a null is
                    // replaced so that encryptPinBlock always gets a non-null argument.
                    String accountId = activatePinViewModel.repository.getSphereCryptoParams().getZpk();
                    if (accountId == null) {
                        accountId = "";
                    }
                    // The encrypted block overwrites the card's display number in place, and the
                    // card is then read from the view model again and sent to updateCard.
                    card.setDisplayNumber(sphereCrypt.encryptPinBlock(pin, cardKey, accountId));
                    Card updatedCard = activatePinViewModel.card;
                    if (updatedCard == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCard");
                        throw null;
                    }
                    // Returns whatever updateCard gives back, for the calling stream to subscribe
                    // to.
                    return activatePinViewModel.pinUseCase.updateCard(updatedCard);
                }
                Intrinsics.throwUninitializedPropertyAccessException("mCard");
                throw null;
            default:
                // The DiffResult only signals that the diff has finished; the new list captured at
                // construction is returned unchanged.
                List list = (List) this.target;
                androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = (androidx.recyclerview.widget.DiffUtil.DiffResult) obj;
                Intrinsics.checkNotNullParameter(list, "$newList");
                Intrinsics.checkNotNullParameter(diffResult, "it");
                return list;
        }
    }
}
