/*
 * Handles the telco settings response for a plan-setting purchase: it posts the success or failure
 * popup paired with the captured bundle to the purchase view model, then tracks the same outcome.
 * The outcome is success only when the response's success flag is exactly Boolean.TRUE.
 */
package app.callbacks3;

import app.shop.PurchaseViewModel;
import android.os.Bundle;

import com.alsabex.api.model.common.Action;
import com.alsabex.api.model.settings.PlanSettingAddon;
import com.alsabex.instrumentation.clevertap.ClevertapUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import app.roaming.model.TelcoSettingsResponse;

public final class PurchaseResultConsumer implements io.reactivex.functions.Consumer {
    public final Bundle bundle;
    public final PlanSettingAddon.UpdateStatus updateStatus;
    public final PurchaseViewModel purchaseViewModel;

    public PurchaseResultConsumer(PlanSettingAddon.UpdateStatus updatedSettings, PurchaseViewModel purchaseViewModel, Bundle bundle) {
        this.updateStatus = updatedSettings;
        this.purchaseViewModel = purchaseViewModel;
        this.bundle = bundle;
    }

    @Override
    public final void accept(Object obj) {
        PlanSettingAddon.UpdateStatus updateStatus = this.updateStatus;
        PurchaseViewModel purchaseViewModel = this.purchaseViewModel;
        Bundle bundle = this.bundle;
        TelcoSettingsResponse telcoSettingsResponse = (TelcoSettingsResponse) obj;
        // Fallback popup used when there is no status or no entry for the outcome; it is never
        // reassigned, so the posted pair then holds null and the bundle.
        Action.Popup popup = null;
        Intrinsics.checkNotNullParameter(purchaseViewModel, "this$0");
        PlanSettingAddon.PurchaseSuccessFailure result;
        if (Intrinsics.areEqual(telcoSettingsResponse.getSuccess(), Boolean.TRUE)) {
            if (updateStatus == null) {
                result = null;
            } else {
                result = updateStatus.getSuccess();
            }
            purchaseViewModel.settingsPopup.postValue(new Pair<>(result != null ? result.getPopup() : popup, bundle));
            if (updateStatus != null) {
                PlanSettingAddon.PurchaseSuccessFailure success = updateStatus.getSuccess();
                if (success != null) {
                    ClevertapUtils.INSTANCE.trackInstrumentable(success);
                }
            }
            // Returning here keeps the failure posting below from also running after a success.
            return;
        }
        // A null or false success flag reaches this failure path; the popup is posted even when no
        // failure entry exists, and tracking happens only if one does.
        if (updateStatus == null) {
            result = null;
        } else {
            result = updateStatus.getFailure();
        }
        purchaseViewModel.settingsPopup.postValue(new Pair<>(result != null ? result.getPopup() : popup, bundle));
        if (updateStatus != null) {
            PlanSettingAddon.PurchaseSuccessFailure failure = updateStatus.getFailure();
            if (failure != null) {
                ClevertapUtils.INSTANCE.trackInstrumentable(failure);
            }
        }
    }
}
