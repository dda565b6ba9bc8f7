/*
 * Connects the roaming-help platform list item layout to PlatformListItemBinding. The public
 * constructor collects the root and three text views into a 4-slot array by the ids in viewIdMap.
 * The private constructor passes slots 1 to 3 up in order. The remaining methods only track
 * whether a requested rebind has run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.PlatformListItemBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds cc_offline_roaming_help_platform_list_item for DataBinderMapperImpl and maps its views by
 * id onto PlatformListItemBinding.
 */
public class CcOfflineRoamingHelpPlatformListItemBinding extends PlatformListItemBinding {
    /**
     * Id-to-slot table for mapBindings. Slot 0 is kept for the root, so the three text views take
     * slots 1 to 3.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * 1 while a rebind is pending, 0 after executeBindings.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tvNumber, 1);
        sparseIntArray.put(R.id.tvTitle, 2);
        sparseIntArray.put(R.id.tvDescription, 3);
    }

    public CcOfflineRoamingHelpPlatformListItemBinding(DataBindingComponent bindingComponent, View view) {
        // Size 4 covers the root plus the three mapped ids, and the null argument means no
        // included layouts.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private CcOfflineRoamingHelpPlatformListItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The number, title and description views must arrive in the superclass parameter order. A
        // view of another class fails the cast with ClassCastException.
        super(bindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3]);
        // Set to all bits, then overwritten with 1 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // With the root's tag cleared, the binding is stored on the view so that
        // DataBindingUtil.getBinding can return it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Accepts any variable id and keeps nothing.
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
        // Done under the lock that invalidateAll uses, so the flag never changes halfway through a
        // read.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings once, even if invalidateAll is called several times first.
        requestRebind();
    }

    /**
     * Reports true until the requested rebind has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Zero observed fields are registered, so this always declines to rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
