/*
 * Click listener for one row of the delivery-reason list. It stores the adapter, the row's
 * OrderState and its position when it is created. On a click it passes that item and position to
 * the adapter's callback. Because the position is fixed at construction, the listener must be
 * recreated when the row is rebound, or the callback gets an outdated index.
 */
package app.ekyc2;

import android.view.View;

import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereDeliveryReasonsBottomSheet;

import app.sphere.model.OrderState;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryReasonClickListener implements View.OnClickListener {

    public final OrderState item;

    public final int position;
    public final SphereDeliveryReasonsBottomSheet.ReasonAdapter adapter;

    public DeliveryReasonClickListener(SphereDeliveryReasonsBottomSheet.ReasonAdapter reasonAdapter, OrderState orderState, int position) {
        this.adapter = reasonAdapter;
        this.item = orderState;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SphereDeliveryReasonsBottomSheet.ReasonAdapter reasonAdapter = this.adapter;
        OrderState orderState = this.item;
        int position = this.position;
        // These are Kotlin null checks: a null adapter or item throws here, before the callback is
        // called.
        Intrinsics.checkNotNullParameter(reasonAdapter, "this$0");
        Intrinsics.checkNotNullParameter(orderState, "$item");
        reasonAdapter.getCallback().invoke(orderState, Integer.valueOf(position));
    }
}
