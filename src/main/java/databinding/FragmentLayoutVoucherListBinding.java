/*
 * Connects the voucher list layout to its own fields. mapBindings fills a 3-slot array with the
 * FrameLayout root, the swipe-refresh container and the recycler view. The constructor keeps the
 * last two as public fields. The static inflate method builds an instance through
 * ViewDataBinding.inflateInternal, and the flag methods only record whether a requested rebind has
 * run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.tw.R;

/**
 * Builds the voucher list layout (fragment_layout_voucher_list): a swipe-to-refresh list.
 */
public class FragmentLayoutVoucherListBinding extends ViewDataBinding {
    /**
     * Taken from slot 1 and holds whatever mapBindings placed there, including null if the id is
     * absent.
     */
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Taken from slot 2, in the same way as swipeRefresh.
     */
    public final RecyclerView recyclerView;

    /**
     * Maps swipe_refresh to slot 1 and recycler_view to slot 2, with slot 0 kept for the root.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * 1 while a rebind is pending, 0 once executeBindings has run.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.swipe_refresh, 1);
        sparseIntArray.put(R.id.recycler_view, 2);
    }

    public FragmentLayoutVoucherListBinding(DataBindingComponent bindingComponent, View view) {
        // Size 3 covers the root plus the two mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private FragmentLayoutVoucherListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observed fields, so onFieldChange never triggers a rebind.
        super(bindingComponent, view, 0);
        // The casts fail with ClassCastException if the layout holds another view class under
        // these ids.
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        // Overwritten with 1 by invalidateAll below.
        this.mDirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores the binding on the root so DataBindingUtil.getBinding can return it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentLayoutVoucherListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The result type is inferred from this method, so if the layout yields another binding
        // class, this return throws ClassCastException. The component argument is passed on as the
        // binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_layout_voucher_list, root, attachToRoot, component);
    }

    /**
     * Returns true for any id and stores nothing.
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
        // Clears the flag under the lock the other flag methods use.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // One executeBindings serves all calls made before it runs.
        requestRebind();
    }

    /**
     * True until the requested rebind has cleared the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * No fields are observed, so this always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
