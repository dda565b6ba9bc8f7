/*
 * Connects the NPS dialog layout to NpsDialogBinding. The constructor maps an image, two texts and
 * two buttons into slots 1 to 5 of a 6-slot array and passes them up in order. The static inflate
 * method gets an instance through DataBindingUtil. An onClick value can be stored and read back
 * but is wired to no view, and the flag methods only record whether a requested rebind has run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.databinding.NpsDialogBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds dialog_nps for DataBinderMapperImpl and maps its views by id onto NpsDialogBinding.
 */
public class DialogNpsBinding extends NpsDialogBinding {
    /**
     * Kept only for getOnClick. Setting it neither marks the binding dirty nor changes any view.
     */
    protected Object mOnClick;

    /**
     * Maps the five view ids to slots 1 to 5, with slot 0 kept for the root.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * 1 while a rebind is pending, 0 once executeBindings has run.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.media_view, 1);
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.description, 3);
        sparseIntArray.put(R.id.primary_button, 4);
        sparseIntArray.put(R.id.secondary_button, 5);
    }

    public DialogNpsBinding(DataBindingComponent bindingComponent, View view) {
        // Size 6 is the root plus the five mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private DialogNpsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes the media view first, then the title, description, primary button
        // and secondary button. A type mismatch in any slot throws ClassCastException.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (Button) bindings[4], (Button) bindings[5]);
        // Overwritten with 1 by the invalidateAll call at the end.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding recover this instance from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public Object getOnClick() {
        return mOnClick;
    }

    /**
     * Only stores the value and requests no rebind, so nothing on screen reacts to it.
     */
    public void setOnClick(Object onClick) {
        this.mOnClick = onClick;
    }

    public static DialogNpsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The return type is inferred from this method, so if the binding made for dialog_nps is
        // of another class, this return throws ClassCastException. With attachToRoot true and a
        // non-null root, the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_nps, root, attachToRoot);
    }

    /**
     * Returns true for any id, but no variable is kept.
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
        // Clears the pending flag under the same lock the other flag methods use.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Requests one executeBindings, and further calls before it runs add no extra rebind.
        requestRebind();
    }

    /**
     * True after construction or invalidateAll, until the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * With zero observed fields, no field change can lead to a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
