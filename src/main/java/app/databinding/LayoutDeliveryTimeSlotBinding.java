/*
 * Keeps the four text views of one delivery time slot row (day, date, time and availability) that
 * a generated subclass hands to the constructor; inflate creates the binding from
 * layout_delivery_time_slot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Views of layout_delivery_time_slot that its users fill.
 */
public abstract class LayoutDeliveryTimeSlotBinding extends ViewDataBinding {
    public final TextView textDay;
    public final TextView textDate;
    public final TextView textTime;
    public final TextView textAvailability;

    /**
     * Arguments are stored in the order given, so a subclass must pass day, date, time, then
     * availability; all four share the TextView type, so a swap still compiles.
     */
    protected LayoutDeliveryTimeSlotBinding(Object bindingComponent, View root, int localFieldCount, TextView textDay, TextView textDate, TextView textTime, TextView textAvailability) {
        super(bindingComponent, root, localFieldCount);
        this.textDay = textDay;
        this.textDate = textDate;
        this.textTime = textTime;
        this.textAvailability = textAvailability;
    }

    public static LayoutDeliveryTimeSlotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_delivery_time_slot, root, attachToRoot, null);
    }
}
