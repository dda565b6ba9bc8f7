/*
 * Finds the leader list, its empty-state text and the footer text in the inflated
 * fragment_leaders_list layout and passes them to the superclass of the same simple name in
 * app.databinding. The bindings array is built once by mapBindings before the superclass
 * constructor runs. After that, the class only tracks whether a rebind is pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.tw.R;

/**
 * Builds fragment_leaders_list for DataBinderMapperImpl and maps its views by id onto
 * FragmentLeadersListBinding.
 */
public class FragmentLeadersListBinding extends app.databinding.FragmentLeadersListBinding {
    /**
     * Gives each of the three mapped ids its array index; index 0 is the root.
     */
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.leaders_list, 1);
        sparseIntArray.put(R.id.no_leaders_text, 2);
        sparseIntArray.put(R.id.footer_text, 3);
    }

    public FragmentLeadersListBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: three ids plus the root, which the private constructor expects to be a
        // FrameLayout.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private FragmentLeadersListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A view of another type under one of these ids throws ClassCastException here; an id
        // missing from the layout passes null.
        super(bindingComponent, view, 0, (RecyclerView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        // The binding is stored on the root under the dataBinding id so the library can look it up
        // again from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, because the class has no variables to set.
        return true;
    }

    /**
     * Nothing is bound by expression, so a rebind only clears the flags.
     */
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
        // Called outside the lock; it schedules executeBindings and does not run it immediately.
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
        // Returns false because no observable field is registered, so no change triggers a rebind.
        return false;
    }
}
