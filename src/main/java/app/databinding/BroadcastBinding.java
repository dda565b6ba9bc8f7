/*
 * Binds a broadcast contact-selection layout without data variables. It locates eleven views by
 * id: toolbar, details text, search view, scroll view, flow layout, empty-state text, the
 * select-all row with its text and checkbox, the recycler view and the progress container. It
 * passes them all to the base class. Flags follow one cycle: invalidateAll sets 0x1 and requests a
 * rebind, hasPendingBindings is true while any bit is set, and executeBindings clears them without
 * touching a view.
 */
package app.databinding;

import android.view.View;

public class BroadcastBinding extends BroadcastBindingBase {

    /**
     * Id-to-slot table for mapBindings. Slots 1 to 11 follow the order of the puts, and slot 0 is
     * the LinearLayout root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.toolbar, 1);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.tvBroadcastDetails, 2);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.searchView, 3);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.referralScrollView, 4);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.flowLayout, 5);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.tvBroadcastEmptyView, 6);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.rlSelectALl, 7);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.tvSelectAll, 8);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.cbSelectAll, 9);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.referral_contacts_broadcast_recyclerview, 10);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.broadcast_progress_bar, 11);
    }

    public BroadcastBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree once and returns a 12-slot array, one slot per view including
        // the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private BroadcastBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // slot 11, the progress RelativeLayout, comes first. A view of another type at any slot
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[9]
            , (com.alsabex.selfcare.ui.custom.FlowLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.alsabex.selfcare.ui.custom.MaxHeightNestedScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(com.alsabex.selfcare.tw.R.id.dataBinding, this);
        // Leaves only bit 0x1 set and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Every variable id is reported as set, and no value is kept.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass. After this call, hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
