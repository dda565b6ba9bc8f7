/*
 * Connects the FAQ contact-us item layout to CardTextBinding. The constructor collects the root, a
 * card and two text views into a 4-slot array and passes slots 1 to 3 to the superclass. The root
 * here is a FrameLayout, and the flag methods only record whether a requested rebind has run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.databinding.CardTextBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds faq_contact_us_item for DataBinderMapperImpl and maps its views by id onto
 * CardTextBinding.
 */
public class FaqContactUsItemBinding extends CardTextBinding {
    /**
     * Maps the card and its two text views to slots 1 to 3, with slot 0 kept for the root.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * 1 while a rebind is pending, 0 after executeBindings.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.card, 1);
        sparseIntArray.put(R.id.title_text, 2);
        sparseIntArray.put(R.id.subtitle_text, 3);
    }

    public FaqContactUsItemBinding(DataBindingComponent bindingComponent, View view) {
        // Size 4 is the root plus the three mapped ids, and null means no included layouts.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private FaqContactUsItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The card comes first, then the title and subtitle texts, matching the superclass
        // parameters. A wrong view class throws ClassCastException.
        super(bindingComponent, view, 0, (CardView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3]);
        // Replaced by 1 in invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores the binding on the root for DataBindingUtil.getBinding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Returns true for any id without keeping the value.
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
        // Takes the shared lock, so the flag is never read halfway through a change.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Requests one executeBindings for any number of calls made before it runs.
        requestRebind();
    }

    /**
     * True until the scheduled rebind has cleared the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * With no observed fields, this always declines.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
