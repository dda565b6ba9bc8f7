/*
 * Collects the layout's views into a bindings array by id and passes the text view and progress
 * bar to the superclass constructor. A single dirty bit then tracks whether a rebind is pending,
 * though no expression reads any data.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.alsabex.selfcare.tw.R;

/**
 * Builds fragment_sphere_email_verification for DataBinderMapperImpl and maps its views by id onto
 * SphereEmailVerificationBinding.
 */
public class FragmentSphereEmailVerificationBinding extends SphereEmailVerificationBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots index the array that mapBindings returns: email_text goes to slot 1 and pbLoading
        // to slot 2. Slot 0 is kept for the root, which is why the array size below is 3.
        sparseIntArray.put(R.id.email_text, 1);
        sparseIntArray.put(R.id.pbLoading, 2);
    }

    public FragmentSphereEmailVerificationBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private FragmentSphereEmailVerificationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // If the layout lacks one of these ids, its slot stays null and that null reaches the
        // superclass unchanged, because casting null succeeds.
        super(bindingComponent, view, 0, (TextView) bindings[1], (ProgressBar) bindings[2]);
        // Every bit starts set until invalidateAll below replaces the value with 1. The root cast
        // after this line requires a LinearLayout root.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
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
