/*
 * Locates two text views, a progress bar and a submit button by id and passes them to the
 * superclass constructor for the screen's code to use. The class itself records only whether a
 * rebind is still pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.UsageLogsBinding2;
import com.alsabex.selfcare.tw.R;

/**
 * Builds fragment_usage_logs for DataBinderMapperImpl and maps its views by id onto
 * UsageLogsBinding2.
 */
public class FragmentUsageLogsBinding extends UsageLogsBinding2 {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // tvDate takes slot 1, time_text slot 2, progress_bar slot 3 and submit_button slot 4,
        // with the root at slot 0, hence the array size of 5 below.
        sparseIntArray.put(R.id.tvDate, 1);
        sparseIntArray.put(R.id.time_text, 2);
        sparseIntArray.put(R.id.progress_bar, 3);
        sparseIntArray.put(R.id.submit_button, 4);
    }

    public FragmentUsageLogsBinding(DataBindingComponent bindingComponent, View view) {
        // Each slot whose id is not found in the inflated tree stays null and is passed on as
        // null.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private FragmentUsageLogsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts must match the real view types at these ids, otherwise construction throws
        // ClassCastException.
        super(bindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[2],
                (ProgressBar) bindings[3], (Button) bindings[4]);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Leaves one pending rebind and schedules it, so hasPendingBindings is true as soon as the
        // binding exists.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
