/*
 * Click listener for one row of the delivery-slot list. It stores the adapter, the row's
 * DeliverySlot and its position when it is created. On a click it passes that item and position to
 * the adapter's callback. Because the position is fixed at construction, the listener must be
 * recreated when the row is rebound, or the callback gets an outdated index.
 */
package app.ekyc2;

import android.view.View;

import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereDeliverySlotBottomSheet;

import app.sphere.model.DeliverySlot;

import kotlin.jvm.internal.Intrinsics;

public final class DeliverySlotClickListener implements View.OnClickListener {

    public final DeliverySlot item;

    public final int position;
    public final SphereDeliverySlotBottomSheet.SlotAdapter adapter;

    public DeliverySlotClickListener(SphereDeliverySlotBottomSheet.SlotAdapter slotAdapter, DeliverySlot deliverySlot, int position) {
        this.adapter = slotAdapter;
        this.item = deliverySlot;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SphereDeliverySlotBottomSheet.SlotAdapter slotAdapter = this.adapter;
        DeliverySlot deliverySlot = this.item;
        int position = this.position;
        // These are Kotlin null checks: a null adapter or item throws here, before the callback is
        // called.
        Intrinsics.checkNotNullParameter(slotAdapter, "this$0");
        Intrinsics.checkNotNullParameter(deliverySlot, "$item");
        slotAdapter.getCallback().invoke(deliverySlot, Integer.valueOf(position));
    }
}
