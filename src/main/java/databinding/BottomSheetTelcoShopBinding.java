/*
 * Connects the telco shop bottom sheet layout to its binding. The public constructor walks the
 * inflated view tree once and collects views into a 19-slot array, using the id-to-slot table
 * filled in the static block. The private constructor then hands slots 1 to 18, in order, to the
 * superclass. No expression is bound, so the flag methods only record whether a requested rebind
 * has run yet.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.widget.ProductUnitCounterView;

/**
 * Builds bottom_sheet_telco_shop for DataBinderMapperImpl and maps its views by id onto
 * BottomSheetTelcoShopBinding.
 */
public class BottomSheetTelcoShopBinding extends app.databinding.BottomSheetTelcoShopBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the ids start at 1, and the highest, 18, must stay below the size passed to mapBindings.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Pending-rebind marker: 1 means a rebind is due, 0 means none. After construction it is read
     * and written only inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(R.id.info, 2);
        sparseIntArray.put(R.id.price, 3);
        sparseIntArray.put(R.id.purchase_interval_selector, 4);
        sparseIntArray.put(R.id.separatorone, 5);
        sparseIntArray.put(R.id.date_layout, 6);
        sparseIntArray.put(R.id.change_date, 7);
        sparseIntArray.put(R.id.calendar_layout, 8);
        sparseIntArray.put(R.id.change_of_date, 9);
        sparseIntArray.put(R.id.separator, 10);
        sparseIntArray.put(R.id.select_time_layout, 11);
        sparseIntArray.put(R.id.from_date, 12);
        sparseIntArray.put(R.id.to_date, 13);
        sparseIntArray.put(R.id.note, 14);
        sparseIntArray.put(R.id.tnc_url, 15);
        sparseIntArray.put(R.id.review_button, 16);
        sparseIntArray.put(R.id.button_separator, 17);
        sparseIntArray.put(R.id.submit_button, 18);
    }

    public BottomSheetTelcoShopBinding(DataBindingComponent bindingComponent, View view) {
        // Size 19 is one more than the highest slot in viewIdMap. The null argument means no
        // included layouts are mapped here.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, null, viewIdMap));
    }

    private BottomSheetTelcoShopBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The cast order must match the superclass parameters. Each cast checks the view's class,
        // so if a layout edit swaps, say, the submit button for another widget type, construction
        // fails here with ClassCastException.
        super(bindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (ProductUnitCounterView) bindings[4], (View) bindings[5],
                (LinearLayout) bindings[6], (TextView) bindings[7], (LinearLayout) bindings[8],
                (TextView) bindings[9], (View) bindings[10], (LinearLayout) bindings[11],
                (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14],
                (TextView) bindings[15], (Button) bindings[16], (View) bindings[17],
                (Button) bindings[18]);
        // Sets all bits, but invalidateAll below replaces this with 1 straight away.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Clearing the root's tag just above and then storing this binding under R.id.dataBinding
        // lets DataBindingUtil.getBinding find it from the root view.
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and asks for the first executeBindings.
        invalidateAll();
    }

    /**
     * Returns true for every variable id without storing the value, because no field here holds a
     * bound variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Nothing is bound by expression, so a rebind only clears the flags.
     */
    @Override
    public void executeBindings() {
        // Takes the same lock as invalidateAll and hasPendingBindings, so each write and read of
        // the flag is atomic.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Sets the flag to 1 before requesting the rebind, so hasPendingBindings reports true until
     * executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings, and repeated calls before it runs share one
        // rebind.
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * The super call registers zero observed fields, so this is never asked to trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
