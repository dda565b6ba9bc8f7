package plansettings;

import app.shop.PurchaseViewModel;
import com.alsabex.api.model.settings.PlanSettingAddon;
import com.alsabex.instrumentation.clevertap.ClevertapUtils;
import errors.ErrorMapper;
import io.reactivex.functions.Consumer;

/**
 * A plan switch failed: the dialog's loading ends and the failure outcome's popup is shown, or the
 * error itself when the outcome has no popup.
 */
public final class PlanSwitchErrorConsumer implements Consumer<Throwable> {
   private final PurchaseViewModel viewModel;
   private final PlanSettingAddon.UpdateStatus updateStatus;

   public PlanSwitchErrorConsumer(PurchaseViewModel viewModel, PlanSettingAddon.UpdateStatus updateStatus, int kind) {
      this.viewModel = viewModel;
      this.updateStatus = updateStatus;
   }

   @Override
   public void accept(Throwable error) {
      PlanSettingAddon.PurchaseSuccessFailure failure = updateStatus == null ? null : updateStatus.getFailure();
      viewModel.hideLoading();
      if (failure != null && failure.getPopup() != null) {
         ClevertapUtils.INSTANCE.trackInstrumentable(failure);
         viewModel.resultPopup.postValue(failure.getPopup());
      } else {
         viewModel.errorSubject.onNext(new PurchaseViewModel.ArticleState(ErrorMapper.INSTANCE.map(error, null)));
      }
   }
}
