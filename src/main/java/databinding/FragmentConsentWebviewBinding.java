/*
 * Connects the consent web view layout to ConsentWebviewBinding. The constructor maps the web
 * view, a network container view and a continue button into slots 1 to 3 of a 4-slot array and
 * passes them up in that order. No expression is bound, so the flag methods only record whether a
 * requested rebind has run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.databinding.ConsentWebviewBinding;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.consent.ConsentWebView;

/**
 * Builds fragment_consent_webview for DataBinderMapperImpl and maps its views by id onto
 * ConsentWebviewBinding.
 */
public class FragmentConsentWebviewBinding extends ConsentWebviewBinding {
    /**
     * Id-to-slot table for the three mapped views, with slot 0 kept for the root.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * 1 while a rebind is pending, 0 afterwards.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.web_view, 1);
        sparseIntArray.put(R.id.fragment_base_layout_network_container, 2);
        sparseIntArray.put(R.id.continue_button, 3);
    }

    public FragmentConsentWebviewBinding(DataBindingComponent bindingComponent, View view) {
        // Size 4 is the root plus the three ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private FragmentConsentWebviewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 must be a ConsentWebView and slot 3 a Button, while slot 2 is only typed as View,
        // so any view class passes there. Other mismatches throw ClassCastException.
        super(bindingComponent, view, 0, (ConsentWebView) bindings[1], (View) bindings[2],
                (Button) bindings[3]);
        // Replaced by 1 in invalidateAll below.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Returns true for any id, but no value is kept.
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
        // Clears the flag under the lock used by the other flag methods.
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
     * True from construction until the flag is cleared.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * No fields are observed, so this is always false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
