/*
 * Connects the base MVVM screen layout to MainScreenBaseBinding. mapBindings fills a 12-slot
 * array, and the private constructor passes the views up in the superclass parameter order rather
 * than slot order. Slot 11 is wrapped by AppBarBinding.bind rather than passed as a plain view.
 * The flag methods only record whether a requested rebind has run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import app.databinding.AppBarBinding;
import app.databinding.MainScreenBaseBinding;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.widget.SwipeToRefresh;

/**
 * Builds fragment_base_mvvm for DataBinderMapperImpl and maps its views by id onto
 * MainScreenBaseBinding. The included error panel is bound through AppBarBinding.
 */
public class FragmentBaseMvvmBinding extends MainScreenBaseBinding {
    /**
     * Maps the eleven ids to slots 1 to 11, with the CoordinatorLayout root in slot 0.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Pending-rebind marker, 1 or 0, read and written under synchronized(this) after construction.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.parent_layout, 1);
        sparseIntArray.put(R.id.fragment_base_layout_banner, 2);
        sparseIntArray.put(R.id.rlOffline, 3);
        sparseIntArray.put(R.id.btnLocalNetwork, 4);
        sparseIntArray.put(R.id.btnRoamingNetwork, 5);
        sparseIntArray.put(R.id.divider, 6);
        sparseIntArray.put(R.id.content_layout, 7);
        sparseIntArray.put(R.id.refresh_layout, 8);
        sparseIntArray.put(R.id.content_container, 9);
        sparseIntArray.put(R.id.progress_layout, 10);
        sparseIntArray.put(R.id.app_bar, 11);
    }

    public FragmentBaseMvvmBinding(DataBindingComponent bindingComponent, View view) {
        // Size 12 is one more than the highest slot, 11, used by app_bar.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, null, viewIdMap));
    }

    private FragmentBaseMvvmBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments do not follow slot order. The first is slot 7 (content_layout), the root
        // from slot 0 is fifth, and slot 11 comes eighth as an AppBarBinding. When editing, each
        // position must match the superclass parameter, not the slot number, and a mismatched
        // class fails with ClassCastException.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[7], (Button) bindings[4], (Button) bindings[5],
                (FrameLayout) bindings[9], (CoordinatorLayout) bindings[0], (TextView) bindings[2],
                (ConstraintLayout) bindings[1], AppBarBinding.bind((View) bindings[11]), (RelativeLayout) bindings[10],
                (SwipeToRefresh) bindings[8], (ConstraintLayout) bindings[3], (View) bindings[6]);
        // Overwritten with 1 by invalidateAll below.
        this.mDirtyFlags = -1;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root once its layout tag has
        // been cleared.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Returns true for any id without storing the value.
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
        // Clears the flag under the lock shared with invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings, and calls made before it runs lead to a single rebind.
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
     * The super call registers zero observed fields, so nothing here triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
