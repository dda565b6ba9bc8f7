/*
 * Starts a rollover add-on purchase when the feedback dialog's apply button is tapped. It logs
 * non-empty feedback as an instrumentation event and posts purchase state 0. It then subscribes to
 * the purchase request built from the popup's SKU and the dialog's add-on type. While the request
 * runs, the dialog becomes non-cancelable and the button shows its loading state. The view model's
 * consumers handle the result.
 */
package app.rollover2;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.e0_2;

import com.alsabex.commonui.views.LoadingTextView;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.network.addon.data.PurchaseAddonApiRequest;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.unlimiteddata.rollover.model.pojo.UnlimitedDataRollOverResponse;

import app.dashboard5.PriceFormatter;
import app.instrumentation.Instrumentation;
import app.util3.AppUtils;
import app.mapper.ResultHandler;
import app.callbacks3.ActionResultConsumer;
import rollover2.UnlimitedDataRollOverViewModel;
import app.collections.MapUtils;
import rx.DisposableUtils;

public final class RolloverPurchaseClickListener implements View.OnClickListener {

    public final RollOverFeedbackDialog fragment;
    public final UnlimitedDataRollOverResponse.PopupInfo popupInfo;
    public final LoadingTextView applyButton;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UnlimitedDataRollOverViewModel viewModel = fragment.viewModel;
        String sku = popupInfo.getSku();
        String addonType = fragment.addonType;
        String feedback = fragment.feedback;
        // Feedback is tracked only when present and non-empty, in a "feedback" map entry.
        if (feedback != null && feedback.length() > 0) {
            String eventName = PriceFormatter.getString(R.string.rollover_instrumentation_11);
            Instrumentation.trackEvent(eventName, ViewIdentifierType.unlimitedDataRollover, null, UserAction.click, null,
                    MapUtils.mapOf("feedback", feedback));
        }
        // State 0 is posted before the request is sent.
        viewModel.purchaseState.postValue(0);
        // Each click builds a new request with a fresh AppUtils.randomId() value as a string.
        PurchaseAddonApiRequest request = new PurchaseAddonApiRequest(sku, addonType, String.valueOf(AppUtils.randomId()));
        // The subscription joins viewModel.disposables; success goes to ActionResultConsumer with
        // the SKU and 1, and errors go to ResultConsumer2 with 3.
        DisposableUtils.add(viewModel.disposables, e0_2.d(0L, viewModel.repository.api.purchaseAddon(request))
                .subscribe(new ActionResultConsumer(viewModel, sku, 1), new app.mapper.ResultConsumer2(viewModel, 3)));
        // Keeps the dialog from being dismissed while the purchase is pending.
        fragment.setCancelable(false);
        Context context = applyButton.getContext();
        applyButton.setLoading(context, true);
    }

    public RolloverPurchaseClickListener(RollOverFeedbackDialog fragment, UnlimitedDataRollOverResponse.PopupInfo popupInfo, LoadingTextView applyButton) {
        this.fragment = fragment;
        this.popupInfo = popupInfo;
        this.applyButton = applyButton;
    }
}
