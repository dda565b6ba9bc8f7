/*
 * The success counterpart of PlanSwitchErrorConsumer, built from the same update status and view
 * model. The response itself is ignored; only the status's success outcome decides what is shown.
 */
package plansettings;

import app.shop.PurchaseViewModel;
import com.alsabex.api.model.settings.PlanSettingAddon;
import com.alsabex.instrumentation.clevertap.ClevertapUtils;
import io.reactivex.functions.Consumer;

/** A plan switch went through: its success outcome is tracked and its popup shown, and the dialog's loading ends. */
public final class PlanSwitchSuccessConsumer implements Consumer<Object> {
   private final PlanSettingAddon.UpdateStatus updateStatus;
   private final PurchaseViewModel viewModel;

   public PlanSwitchSuccessConsumer(PlanSettingAddon.UpdateStatus updateStatus, PurchaseViewModel viewModel, int kind) {
      this.updateStatus = updateStatus;
      this.viewModel = viewModel;
   }

   @Override
   public void accept(Object response) {
      // With no status or no success outcome, the loading still ends, but nothing is tracked or
      // posted.
      PlanSettingAddon.PurchaseSuccessFailure success = updateStatus == null ? null : updateStatus.getSuccess();
      viewModel.hideLoading();
      if (success != null) {
         ClevertapUtils.INSTANCE.trackInstrumentable(success);
         viewModel.resultPopup.postValue(success.getPopup());
      }
   }
}
