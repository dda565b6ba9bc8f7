/*
 * Collects the fifteen id-mapped views of the inflated fragment_speed_test layout and passes them,
 * in slot order and cast to their widget types, to the SpeedTestBinding superclass. These are the
 * animation, the running indicator and label, the download and upload icons and labels, the speed
 * views, the status, result and error views, and the action button. The public constructor maps
 * the whole tree once through mapBindings. The private constructor then casts the slots, registers
 * the binding on the LinearLayout root and schedules a rebind. Since nothing is bound by
 * expression, mDirtyFlags only records whether that rebind is still pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.SpeedTestBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.alsabex.selfcare.tw.R;

/**
 * Builds fragment_speed_test for DataBinderMapperImpl and maps its views by id onto
 * SpeedTestBinding.
 */
public class FragmentSpeedTestBinding extends SpeedTestBinding {
    /**
     * Gives each view id its index in the mapped array; index 0 is the root, so these run from 1
     * to 15.
     */
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.animation_view, 1);
        sparseIntArray.put(R.id.running_indicator, 2);
        sparseIntArray.put(R.id.running_label, 3);
        sparseIntArray.put(R.id.download_icon, 4);
        sparseIntArray.put(R.id.download_label, 5);
        sparseIntArray.put(R.id.upload_icon, 6);
        sparseIntArray.put(R.id.upload_label, 7);
        sparseIntArray.put(R.id.speed_label_view, 8);
        sparseIntArray.put(R.id.speed_value_view, 9);
        sparseIntArray.put(R.id.speed_text, 10);
        sparseIntArray.put(R.id.tvStatus, 11);
        sparseIntArray.put(R.id.result_view, 12);
        sparseIntArray.put(R.id.result_image, 13);
        sparseIntArray.put(R.id.error_text, 14);
        sparseIntArray.put(R.id.action_button, 15);
    }

    public FragmentSpeedTestBinding(DataBindingComponent bindingComponent, View view) {
        // 16 slots: 15 mapped ids plus the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, null, viewIdMap));
    }

    private FragmentSpeedTestBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments must stay in the order of SpeedTestBinding's constructor parameters. Slot
        // 12, result_view, is passed as a plain View, while its neighbours are typed widgets. A
        // view of another type under any id throws ClassCastException, and an id absent from the
        // layout passes null.
        super(bindingComponent, view, 0, (LottieAnimationView) bindings[1],
                (ProgressBar) bindings[2], (TextView) bindings[3], (ImageView) bindings[4],
                (TextView) bindings[5], (ImageView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10],
                (TextView) bindings[11], (View) bindings[12], (ImageView) bindings[13],
                (TextView) bindings[14], (Button) bindings[15]);
        // invalidateAll below overwrites this with 1.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets the library find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, because the class has no variables.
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
        // Called after the lock is released; it schedules executeBindings and does not run it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered.
        return false;
    }
}
