package app.callbacks3;

import androidx.lifecycle.c0_2;

import callbacks.ValueConsumer;

import com.alsabex.api.model.settings.PlanSettingAddon;
import com.alsabex.api.retrofit.exception.GeneralServiceException;
import com.alsabex.instrumentation.clevertap.ClevertapUtils;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;

import errors.ServiceErrors;

import io.reactivex.subjects.PublishSubject;

import org.json.JSONObject;

// Handles a purchase error (kind 0) or a settings update response (other kinds).
public final class SettingsUpdateConsumer implements ValueConsumer {
    /**
     * Kind 0 expects a PurchaseViewModel target; every other kind expects a SettingsViewModel.
     */
    public final int kind;
    public final Object target;
    /**
     * Kind 0 expects a nullable UpdateStatus; other kinds take the toggle value, which is sent
     * back in the result.
     */
    public final Object extra;

    public SettingsUpdateConsumer(c0_2 viewModel, Object extra, int kind) {
        this.kind = kind;
        this.target = viewModel;
        this.extra = extra;
    }

    @Override
    public final void accept(Object obj) {
        PlanSettingAddon.PurchaseSuccessFailure failure;
        switch (this.kind) {
            case 0:
                PurchaseViewModel purchaseViewModel = (PurchaseViewModel) this.target;
                PlanSettingAddon.UpdateStatus updateStatus = (PlanSettingAddon.UpdateStatus) this.extra;
                Throwable error = (Throwable) obj;
                PublishSubject<PurchaseViewModel.ErrorEvent> publishSubject = purchaseViewModel.errorEvents;
                // The error is published before any tracking, so subscribers hear about it even
                // when no failure entry is configured.
                GeneralServiceException serviceException = ServiceErrors.fromThrowable(error, 1);
                publishSubject.onNext(new PurchaseViewModel.ErrorEvent(serviceException));
                // Tracking happens only when an update status with a failure entry is present.
                if (updateStatus != null && (failure = updateStatus.getFailure()) != null) {
                    ClevertapUtils.INSTANCE.trackPurchaseResult(failure);
                    return;
                }
                return;
            default:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                Object value = this.extra;
                JSONObject jSONObject = (JSONObject) obj;
                // A non-negative code means the update was accepted.
                if (jSONObject.optInt("code", -1) > -1) {
                    settingsViewModel.events.onNext(new SettingsViewModel.Event.ToggleResult(true, value));
                    return;
                }
                settingsViewModel.events.onNext(new SettingsViewModel.Event.ToggleResult(false, value));
                return;
        }
    }
}
