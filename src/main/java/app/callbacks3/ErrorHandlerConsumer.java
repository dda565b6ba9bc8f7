/*
 * Handles one RxJava emission in one of four ways picked by kind. Kind 0 publishes a mapped
 * discount-purchase error and tracks its failure entry. Kind 1 reports a failed support ticket to
 * the user and closes the progress dialog. Kind 2 takes an NPS submission response and records the
 * answer, and every other kind publishes a settings error together with the captured request map.
 * The captured objects and the emitted value must match the types the chosen branch casts to.
 */
package app.callbacks3;

import app.shop.PurchaseViewModel;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.alsabex.api.model.shop.DiscountAddon;
import com.alsabex.instrumentation.clevertap.ClevertapUtils;
import com.alsabex.selfcare.help.IntlHelpFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;
import kotlin.jvm.internal.Intrinsics;
import errors.ErrorMapper;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import app.nps.model.NpsCard;
import retrofit2.Response;

import java.util.Map;

public final class ErrorHandlerConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public ErrorHandlerConsumer(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        if (kind == 0) {
            PurchaseViewModel purchaseViewModel = (PurchaseViewModel) this.first;
            DiscountAddon.ProductPurchaseStatus productPurchaseStatus = (DiscountAddon.ProductPurchaseStatus) this.second;
            Throwable error = (Throwable) obj;
            Intrinsics.checkNotNullParameter(purchaseViewModel, "this$0");
            PublishSubject<PurchaseViewModel.ErrorEvent> errorEvents = purchaseViewModel.errorEvents;
            Intrinsics.checkNotNullExpressionValue(error, "it");
            errorEvents.onNext(new PurchaseViewModel.ErrorEvent(ErrorMapper.map(error)));
            DiscountAddon.PurchaseFailure failure;
            // Tracking needs both a captured status and a failure entry; the error event is
            // published first regardless.
            if (productPurchaseStatus != null && (failure = productPurchaseStatus.getFailure()) != null) {
                ClevertapUtils.INSTANCE.trackInstrumentable(failure);
            }
        } else if (kind == 1) {
            IntlHelpFragment intlHelpFragment = (IntlHelpFragment) this.first;
            ProgressDialog progressDialog = (ProgressDialog) this.second;
            Throwable error = (Throwable) obj;
            int defaultIndex = IntlHelpFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(intlHelpFragment, "this$0");
            // The error is logged, then the toast is shown, then the dialog is dismissed. If
            // showing the toast throws, the dialog stays open.
            timber.log.Timber.e(error, "Failed to create zendesk support ticket");
            Toast.makeText(intlHelpFragment.getActivity(), intlHelpFragment.getString(R.string.support_callback_toast_fail_text), Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
        } else if (kind != 2) {
            SettingsViewModel settingsViewModel = (SettingsViewModel) this.first;
            Map map = (Map) this.second;
            Throwable error = (Throwable) obj;
            Intrinsics.checkNotNullParameter(settingsViewModel, "this$0");
            Intrinsics.checkNotNullParameter(map, "$request");
            PublishSubject<SettingsViewModel.ViewEvent> eventSubject = settingsViewModel.eventSubject;
            Intrinsics.checkNotNullExpressionValue(error, "it");
            // The original request map is attached to the error event alongside the throwable.
            eventSubject.onNext(new SettingsViewModel.ViewEvent.ErrorEvent(error, map));
        } else {
            NpsViewModel npsViewModel = (NpsViewModel) this.first;
            NpsCard npsCard = (NpsCard) this.second;
            // The response body is not read; receiving any response counts as a completed
            // submission here.
            Response response = (Response) obj;
            Intrinsics.checkNotNullParameter(npsViewModel, "this$0");
            // The pending indicator is switched off first, then the answer pair of TRUE and the
            // captured card is emitted.
            npsViewModel.getPendingIndicatorObservable().onNext(Boolean.FALSE);
            PublishSubject answerPairSubject = npsViewModel.getAnswerPairObservable();
            answerPairSubject.onNext(new Pair<>(Boolean.TRUE, npsCard));
        }
    }
}
