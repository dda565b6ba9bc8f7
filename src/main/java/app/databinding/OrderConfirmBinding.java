/*
 * Concrete binding for an order confirmation screen inside a ScrollView, with title, status, item,
 * date and amount rows, a disclaimer, a continue button and four guidelines. The static map
 * assigns the nineteen view ids to slots 1 to 19, and mapBindings fills a twenty-slot array with
 * the root at 0. The constructor casts each slot to its widget type for the base class. Nothing is
 * bound from variables, so the remaining methods only manage the pending-rebind flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.alsabex.selfcare.tw.R;

public class OrderConfirmBinding extends OrderConfirmBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        // Slot numbers are not grouped by row: date_view is 7 while item_view is 10. A new id
        // needs the next free slot, 20, and the size passed to mapBindings must then grow to 21.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.title_text, 1);
        sparseIntArray.put(R.id.status_text, 2);
        sparseIntArray.put(R.id.status_info, 3);
        sparseIntArray.put(R.id.status_view, 4);
        sparseIntArray.put(R.id.item_text, 5);
        sparseIntArray.put(R.id.item_info, 6);
        sparseIntArray.put(R.id.date_view, 7);
        sparseIntArray.put(R.id.date_text, 8);
        sparseIntArray.put(R.id.date_info, 9);
        sparseIntArray.put(R.id.item_view, 10);
        sparseIntArray.put(R.id.amount_text, 11);
        sparseIntArray.put(R.id.amount_info, 12);
        sparseIntArray.put(R.id.amount_view, 13);
        sparseIntArray.put(R.id.order_confirmation_disclaimer, 14);
        sparseIntArray.put(R.id.continue_button, 15);
        sparseIntArray.put(R.id.glLeft, 16);
        sparseIntArray.put(R.id.glRight, 17);
        sparseIntArray.put(R.id.glLeftDouble, 18);
        sparseIntArray.put(R.id.glRightDouble, 19);
    }

    public OrderConfirmBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, null, viewIdMap));
    }

    private OrderConfirmBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order: slot 12
        // (amount_info) comes first and slot 1 (title_text) comes last.
        super(bindingComponent, view, 0, (TextView) bindings[12], (TextView) bindings[11], (View) bindings[13], (Button) bindings[15], (TextView) bindings[9], (TextView) bindings[8], (View) bindings[7], (Guideline) bindings[16], (Guideline) bindings[18], (Guideline) bindings[17], (Guideline) bindings[19], (TextView) bindings[6], (TextView) bindings[5], (View) bindings[10], (TextView) bindings[14], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[4], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        ((ScrollView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
