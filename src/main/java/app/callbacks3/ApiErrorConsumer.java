package app.callbacks3;

import android.os.Bundle;

import com.alsabex.api.model.common.Action;
import com.alsabex.api.model.settings.PlanSettingAddon;
import com.alsabex.instrumentation.clevertap.ClevertapUtils;

import app.shop.PurchaseViewModel;
import kotlin.Pair;

/**
 * Error side of a plan-setting update (kind 0): logs the error, posts the update status's failure
 * popup and tracks the failure, as {@link PurchaseResultConsumer} does for a failed response.
 */
public final class ApiErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public final PurchaseViewModel viewModel;
    public final PlanSettingAddon.UpdateStatus updateStatus;
    public final int kind;

    public ApiErrorConsumer(PurchaseViewModel viewModel, PlanSettingAddon.UpdateStatus updateStatus, int kind) {
        this.viewModel = viewModel;
        this.updateStatus = updateStatus;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        timber.log.Timber.e(error);
        PlanSettingAddon.PurchaseSuccessFailure failure = updateStatus != null ? updateStatus.getFailure() : null;
        Action.Popup popup = failure != null ? failure.getPopup() : null;
        viewModel.settingsPopup.postValue(new Pair<Action.Popup, Bundle>(popup, null));
        if (failure != null) {
            ClevertapUtils.INSTANCE.trackInstrumentable(failure);
        }
    }
}
