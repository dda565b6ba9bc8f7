/*
 * Handles a product purchase API response: it stamps the captured item id onto the response's
 * popup model, posts that popup to the purchase view model, then tracks the success or failure
 * entry of the captured status.
 */
package app.callbacks3;

import app.shop.PurchaseViewModel;
import com.alsabex.api.model.account.PopupModel;
import com.alsabex.api.model.shop.DiscountAddon;
import com.alsabex.instrumentation.clevertap.ClevertapUtils;
import kotlin.jvm.internal.Intrinsics;
import network.ApiResponse;

public final class ProductPurchaseConsumer implements io.reactivex.functions.Consumer {
    public final String itemId;
    public final PurchaseViewModel purchaseViewModel;
    public final DiscountAddon.ProductPurchaseStatus productPurchaseStatus;

    public ProductPurchaseConsumer(String itemId, PurchaseViewModel purchaseViewModel, DiscountAddon.ProductPurchaseStatus productPurchaseStatus) {
        this.itemId = itemId;
        this.purchaseViewModel = purchaseViewModel;
        this.productPurchaseStatus = productPurchaseStatus;
    }

    @Override
    public final void accept(Object obj) {
        String itemId = this.itemId;
        PurchaseViewModel purchaseViewModel = this.purchaseViewModel;
        DiscountAddon.ProductPurchaseStatus productPurchaseStatus = this.productPurchaseStatus;
        ApiResponse apiResponse = (ApiResponse) obj;
        Intrinsics.checkNotNullParameter(itemId, "$itemId");
        Intrinsics.checkNotNullParameter(purchaseViewModel, "this$0");
        PopupModel popupModel = apiResponse.popupModel;
        // The popup model from the response is changed in place before posting, so it must be
        // non-null; the posted object is that same instance.
        popupModel.productId = itemId;
        purchaseViewModel.purchasePopup.postValue(popupModel);
        if (productPurchaseStatus != null) {
            // A result code of 0 means success; any other code, for example 1 or -1, tracks the
            // failure entry. With no captured status nothing is tracked, though the popup is still
            // posted.
            if (apiResponse.resultCode == 0) {
                DiscountAddon.PurchaseSuccess success = productPurchaseStatus.getSuccess();
                if (success != null) {
                    ClevertapUtils.INSTANCE.trackInstrumentable(success);
                }
            } else {
                DiscountAddon.PurchaseFailure failure = productPurchaseStatus.getFailure();
                if (failure != null) {
                    ClevertapUtils.INSTANCE.trackInstrumentable(failure);
                }
            }
        }
    }
}
