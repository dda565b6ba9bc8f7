/*
 * Handles one RxJava emission in one of three ways picked by kind, using two captured objects
 * whose types depend on that kind. Kind 0 takes a purchase error, publishes it as a mapped error
 * event and tracks the configured failure. Kind 1 takes a rollover deactivation response, updates
 * the pending count, records a success event and posts a popup. Any other kind takes a telco
 * settings response and turns the matching success or failure action into a tracking state. The
 * casts in each branch need first, second and the emitted value to be the types that branch
 * expects.
 */
package app.callbacks3;

import app.shop.PurchaseViewModel;
import com.alsabex.api.model.account.PopupModel;
import com.alsabex.api.model.common.Action;
import com.alsabex.api.model.common.ActionStatusHolder;
import com.alsabex.api.model.common.ActionSuccessFailure;
import com.alsabex.api.model.settings.PlanSettingAddon;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.instrumentation.clevertap.ClevertapUtils;
import com.alsabex.selfcare.tw.R;
import kotlin.jvm.internal.Intrinsics;
import errors.ErrorMapper;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import viewmodel.PaymentErrorViewModel;
import app.roaming.model.TelcoSettingsResponse;
import rollover2.UnlimitedDataRollOverViewModel;
import rollover.DeactivateRollOverResponse;
import app.instrumentation.Instrumentation;
import app.viewmodel.base.ActionViewModel;

public final class ActionResultConsumer implements io.reactivex.functions.Consumer {
    /**
     * Selects the branch in accept: 0 and 1 are handled directly, and every other value goes to
     * the telco settings branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The argument order puts both captured objects before kind.
     */
    public ActionResultConsumer(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        String title;
        String message;
        int kind = this.kind;
        boolean isSuccess = true;
        if (kind == 0) {
            PurchaseViewModel purchaseViewModel = (PurchaseViewModel) this.first;
            PlanSettingAddon.UpdateStatus updateStatus = (PlanSettingAddon.UpdateStatus) this.second;
            // The emitted value is the failure itself; ErrorMapper turns it into the exception
            // type the error event carries, and the event is published before any tracking.
            Throwable error = (Throwable) obj;
            Intrinsics.checkNotNullParameter(purchaseViewModel, "this$0");
            PublishSubject<PurchaseViewModel.ErrorEvent> errorEvents = purchaseViewModel.errorEvents;
            Intrinsics.checkNotNullExpressionValue(error, "it");
            errorEvents.onNext(new PurchaseViewModel.ErrorEvent(ErrorMapper.map(error)));
            PlanSettingAddon.PurchaseSuccessFailure failure;
            // Tracking is skipped when no update status was captured or it has no failure entry;
            // the error event has already gone out either way.
            if (updateStatus != null && (failure = updateStatus.getFailure()) != null) {
                ClevertapUtils.INSTANCE.trackInstrumentable(failure);
            }
        } else if (kind == 1) {
            UnlimitedDataRollOverViewModel unlimitedDataRollOverViewModel = (UnlimitedDataRollOverViewModel) this.first;
            String sku = (String) this.second;
            DeactivateRollOverResponse deactivateRollOverResponse = (DeactivateRollOverResponse) obj;
            Intrinsics.checkNotNullParameter(unlimitedDataRollOverViewModel, "this$0");
            Intrinsics.checkNotNullParameter(sku, "$sku");
            // Posts the fixed value 8; postValue hands it to the main thread, so this also works
            // when called from a background scheduler.
            unlimitedDataRollOverViewModel.getPendingRolloverCount().postValue(8);
            Instrumentation instrumentation = Instrumentation.INSTANCE;
            instrumentation.trackResource(R.string.xp_add_on_activate_event_success, ViewIdentifierType.unlimitedDataRollover, UserAction.eventSuccess, null, null, MapsKt.mapOf(new Pair<>("activation-product-id", sku)));
            androidx.lifecycle.MutableLiveData<PopupModel> popupLiveData = unlimitedDataRollOverViewModel.getPopup();
            DeactivateRollOverResponse.Result result = deactivateRollOverResponse.getResult();
            String buttonTitle = null;
            String deepLinkUrl = null;
            DeactivateRollOverResponse.Result.Popup titlePopup;
            // Each popup field is read through its own null-checked chain from the response
            // result, so a missing result, popup, button, action, data or deep link leaves only
            // that field null instead of failing; for example a popup with a title and message but
            // no button yields a model with null button title and null link.
            if (result == null || (titlePopup = result.getPopup()) == null) {
                title = null;
            } else {
                title = titlePopup.getTitle();
            }
            DeactivateRollOverResponse.Result result2 = deactivateRollOverResponse.getResult();
            DeactivateRollOverResponse.Result.Popup messagePopup;
            if (result2 == null || (messagePopup = result2.getPopup()) == null) {
                message = null;
            } else {
                message = messagePopup.getMessage();
            }
            DeactivateRollOverResponse.Result result3 = deactivateRollOverResponse.getResult();
            DeactivateRollOverResponse.Result.Popup buttonPopup;
            DeactivateRollOverResponse.Result.Popup.Button button;
            if (!(result3 == null || (buttonPopup = result3.getPopup()) == null || (button = buttonPopup.getButton()) == null)) {
                buttonTitle = button.getTitle();
            }
            DeactivateRollOverResponse.Result result4 = deactivateRollOverResponse.getResult();
            DeactivateRollOverResponse.Result.Popup linkPopup;
            DeactivateRollOverResponse.Result.Popup.Button linkButton;
            Action action;
            Action.Data data;
            Action.DeepLink deepLink;
            if (!(result4 == null || (linkPopup = result4.getPopup()) == null || (linkButton = linkPopup.getButton()) == null || (action = linkButton.getAction()) == null || (data = action.getData()) == null || (deepLink = data.getDeepLink()) == null)) {
                deepLinkUrl = deepLink.getUrl();
            }
            popupLiveData.postValue(new PopupModel(title, message, buttonTitle, deepLinkUrl));
        } else {
            ActionStatusHolder actionStatusHolder = (ActionStatusHolder) this.first;
            PaymentErrorViewModel paymentErrorViewModel = (PaymentErrorViewModel) this.second;
            TelcoSettingsResponse telcoSettingsResponse = (TelcoSettingsResponse) obj;
            Intrinsics.checkNotNullParameter(paymentErrorViewModel, "this$0");
            // Only an explicit Boolean.TRUE counts as success: a null or false success flag both
            // clear isSuccess.
            if (!Intrinsics.areEqual(telcoSettingsResponse.getSuccess(), Boolean.TRUE)) {
                isSuccess = false;
            }
            if (!isSuccess) {
                // On failure, nothing is emitted when the holder is null or has no failure entry;
                // the success branch below behaves the same way for its own entry.
                ActionSuccessFailure failure = actionStatusHolder != null ? actionStatusHolder.getFailure() : null;
                if (failure != null) {
                    Action failureAction = failure.getAction();
                    paymentErrorViewModel.mutableState.setValue(new ActionViewModel.UiState.Success<>(new PaymentErrorViewModel.Event.Track(failureAction)));
                }
            } else if (actionStatusHolder != null) {
                ActionSuccessFailure success = actionStatusHolder.getSuccess();
                if (success != null) {
                    Action successAction = success.getAction();
                    paymentErrorViewModel.mutableState.setValue(new ActionViewModel.UiState.Success<>(new PaymentErrorViewModel.Event.Track(successAction)));
                }
            }
        }
    }
}
