/*
 * Handles one RxJava emission in one of five ways picked by kind. Kind 0 turns popup info into an
 * item popup and kind 3 publishes a purchase error and tracks its failure. Kind 4 reports a
 * settings toggle result, kind 1 finishes the settings host and refreshes the fragment's data, and
 * every other kind reports a roaming toggle result. Kinds 3 and 4 skip the explicit null checks
 * that the other branches make on their captured objects.
 */
package app.callbacks3;

import app.shop.PurchaseViewModel;
import com.alsabex.api.model.account.PopupModel;
import com.alsabex.api.model.settings.PlanSettingAddon;
import com.alsabex.api.retrofit.exception.GeneralServiceException;
import com.alsabex.instrumentation.clevertap.ClevertapUtils;
import com.alsabex.selfcare.v2.settings.view.IntlSettingsFragment;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;
import kotlin.jvm.internal.Intrinsics;
import errors.ServiceErrors;
import io.reactivex.subjects.PublishSubject;
import org.json.JSONObject;
import popups.PopupInfo;
import profile2.BaseProfileResponse;
import app.roaming.model.RoamingSetRequest;
import app.roaming.model.SetRoamingStatusResponse;
import app.settings.SettingsHost;

import java.util.Objects;

public final class SettingsUpdateConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public SettingsUpdateConsumer(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        if (kind == 0) {
            PurchaseViewModel purchaseViewModel = (PurchaseViewModel) this.first;
            String itemId = (String) this.second;
            PopupInfo popupInfo = (PopupInfo) obj;
            Intrinsics.checkNotNullParameter(purchaseViewModel, "this$0");
            Intrinsics.checkNotNullParameter(itemId, "$itemId");
            // The captured item id goes in as the fifth popup field, tying the posted popup to the
            // item it was built for.
            purchaseViewModel.itemPopup.postValue(new PopupModel(popupInfo.getTitle(), popupInfo.getMessage(), popupInfo.getButtonTitle(), popupInfo.getDeepLink(), itemId));
        } else if (kind == 3) {
            // Kind 3: a purchase failed (a nullable UpdateStatus extra). The error is published
            // before any tracking, so subscribers hear about it even when no failure entry is configured.
            PurchaseViewModel purchaseViewModel = (PurchaseViewModel) this.first;
            PlanSettingAddon.UpdateStatus updateStatus = (PlanSettingAddon.UpdateStatus) this.second;
            PublishSubject<PurchaseViewModel.ErrorEvent> publishSubject = purchaseViewModel.errorEvents;
            GeneralServiceException serviceException = errors.ErrorMapper.map((Throwable) obj);
            publishSubject.onNext(new PurchaseViewModel.ErrorEvent(serviceException));
            PlanSettingAddon.PurchaseSuccessFailure failure;
            if (updateStatus != null && (failure = updateStatus.getFailure()) != null) {
                ClevertapUtils.INSTANCE.trackInstrumentable(failure);
            }
        } else if (kind == 4) {
            // Kind 4: a settings toggle response; a non-negative code means the update was
            // accepted. The toggle value goes back with the result.
            SettingsViewModel settingsViewModel = (SettingsViewModel) this.first;
            // For example a body of {"code": 0} gives true, while a missing code defaults to -1
            // and gives false.
            boolean accepted = ((JSONObject) obj).optInt("code", -1) > -1;
            settingsViewModel.eventSubject.onNext(new SettingsViewModel.ViewEvent.ToggleWithTag(accepted, this.second));
        } else if (kind != 1) {
            SettingsViewModel settingsViewModel = (SettingsViewModel) this.first;
            RoamingSetRequest roamingSetRequest = (RoamingSetRequest) this.second;
            SetRoamingStatusResponse setRoamingStatusResponse = (SetRoamingStatusResponse) obj;
            Intrinsics.checkNotNullParameter(settingsViewModel, "this$0");
            Intrinsics.checkNotNullParameter(roamingSetRequest, "$apiParams");
            // A non-negative code counts as accepted and sends the requested value back as text; a
            // negative code sends false with an empty reason.
            if (setRoamingStatusResponse.getCode() > -1) {
                settingsViewModel.eventSubject.onNext(new SettingsViewModel.ViewEvent.ToggleWithReason(true, String.valueOf(roamingSetRequest.getValue())));
            } else {
                settingsViewModel.eventSubject.onNext(new SettingsViewModel.ViewEvent.ToggleWithReason(false, ""));
            }
        } else {
            SettingsHost settingsHost = (SettingsHost) this.first;
            IntlSettingsFragment intlSettingsFragment = (IntlSettingsFragment) this.second;
            BaseProfileResponse baseProfileResponse = (BaseProfileResponse) obj;
            Intrinsics.checkNotNullParameter(intlSettingsFragment, "this$0");
            // The host may be null, in which case only the refresh runs; when present it is
            // finished before the view model reloads.
            if (settingsHost != null) {
                settingsHost.finish();
            }
            // The profile response is only checked for null; its content is not used, and a null
            // value throws before the refresh.
            Objects.requireNonNull(baseProfileResponse);
            int defaultIndex = IntlSettingsFragment.DEFAULT_INDEX;
            intlSettingsFragment.getViewModel().onRefreshData();
        }
    }
}
