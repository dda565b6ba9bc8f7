/*
 * Binds a scrollable settings form. A static table maps each view id to a slot in the array that
 * ViewDataBinding.mapBindings fills from the root, and the private constructor passes those slots,
 * cast to their widget types, to CheckboxFormBinding. Construction tags the root with this binding
 * and then calls invalidateAll, which sets dirtyFlags to 1 and asks the library for a rebind.
 * executeBindings later only clears the flags, so hasPendingBindings turns false after the first
 * pass. No variables or observable fields are tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;

public class ApnSettingsBinding extends CheckboxFormBinding {

    /**
     * Maps each view id to its index in the bindings array, covering indexes 2 through 21. Indexes
     * 0 and 1 have no entry here and are cast to ScrollView and LinearLayout in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.disclaimer, 2);
        sViewsWithIds.put(R.id.airplane_mode, 3);
        sViewsWithIds.put(R.id.divider1, 4);
        sViewsWithIds.put(R.id.restart_device, 5);
        sViewsWithIds.put(R.id.divider2, 6);
        sViewsWithIds.put(R.id.reset_network, 7);
        sViewsWithIds.put(R.id.reset_network_title, 8);
        sViewsWithIds.put(R.id.reset_network_button, 9);
        sViewsWithIds.put(R.id.divider3, 10);
        sViewsWithIds.put(R.id.switch_3g, 11);
        sViewsWithIds.put(R.id.switch_3g_title, 12);
        sViewsWithIds.put(R.id.switch_3g_button, 13);
        sViewsWithIds.put(R.id.divider4, 14);
        sViewsWithIds.put(R.id.apn, 15);
        sViewsWithIds.put(R.id.apn_description, 16);
        sViewsWithIds.put(R.id.apn_help_link, 17);
        sViewsWithIds.put(R.id.divider5, 18);
        sViewsWithIds.put(R.id.footer, 19);
        sViewsWithIds.put(R.id.done, 20);
        sViewsWithIds.put(R.id.report, 21);
    }

    public ApnSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 22 slots, indexes 0 to 21. A listed id that is not found under root leaves
        // its slot null, and that null is passed on to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private ApnSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget at that index, or construction throws
        // ClassCastException. The argument order follows the superclass parameters, not the index
        // order (3, 15, 16, 17, 2, ...). A local field count of 0 means no observable fields are
        // registered.
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[21]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[5]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Storing the binding under the dataBinding key lets code that holds only the root view
        // get back to this instance.
        root.setTag(R.id.dataBinding, this);
        // This runs after the field initializer has set dirtyFlags to all ones, so the constructor
        // leaves it at exactly 1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No view is updated here; resetting the flags is the whole binding pass.
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any other set bits are dropped.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returning false reports that no observed field changed, so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, and the value is not kept.
        return true;
    }

    /**
     * Starts with all 64 bits set. The constructor replaces that with 1, and executeBindings
     * resets it to 0.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    }
