/*
 * Binds a transactions screen holding a RecyclerView list and an empty-state container with an
 * icon, title and description, under a FrameLayout root. No data variables exist. invalidateAll
 * sets 0x1 and requests a rebind, and executeBindings just clears the bit, so the binding itself
 * never switches between list and empty state.
 */
package app.databinding;

import android.view.View;

import com.alsabex.selfcare.tw.R;

public class TransactionsBinding2 extends TransactionsBinding  {

    /**
     * Slots 1 to 5 by id; the empty-state icon and texts at slots 3 to 5 sit inside the container
     * at slot 2.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transactionsList, 1);
        sViewsWithIds.put(R.id.transactionsEmptyContainer, 2);
        sViewsWithIds.put(R.id.ivTag, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvDesc, 5);
    }

    public TransactionsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns six slots: the root plus the five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private TransactionsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, icon first, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the root tag is set, leaving bit 0x1 and a scheduled rebind.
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
            // Every id is reported as set, and no value is stored.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
