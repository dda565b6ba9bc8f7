/*
 * Binds a frame layout holding one RecyclerView to ListFrameBaseBinding. The constructor maps two
 * slots, the root at 0 and rvData at 1, and passes the list view up. It then clears the root
 * frame's tag, registers itself on the root and calls invalidateAll. dirtyFlags is the only
 * binding state; writes to it after construction hold the instance lock, and any nonzero value
 * means a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.tw.R;

public class ListFrameBinding extends ListFrameBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.rvData, 1);
    }

    public long dirtyFlags;

    public ListFrameBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIds));
    }

    private ListFrameBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] objs
    ) {
        super(bindingComponent,
                view,
                0,
                (RecyclerView) objs[1]
        );
        this.dirtyFlags = -1L;
        FrameLayout frameLayout;
        frameLayout = (FrameLayout) objs[0];
        frameLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules executeBindings through ViewDataBinding instead of running it now; the call
        // happens after the lock is released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object object) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
