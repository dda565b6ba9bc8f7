/*
 * Concrete binding for a subscription row. It holds title and subtitle texts, an action container,
 * a button layout with a subscribe switch, a list layout with a roaming status and a navigation
 * arrow, and a processing text. mapBindings fills a ten-slot array, with the ConstraintLayout root
 * at 0 and the nine mapped views at 1 to 9, which the constructor casts for the base class. No
 * variables are bound, so the other methods manage only the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.alsabex.selfcare.tw.R;

public class SubscriptionBinding extends SubscriptionBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.title_text, 1);
        sparseIntArray.put(R.id.subtitle_text, 2);
        // This id comes from another library's R class rather than the app's. mapBindings matches
        // by id value, so the layout's action container must carry that same value.
        sparseIntArray.put(zendesk.chat.R.id.action_container, 3);
        sparseIntArray.put(R.id.button_layout, 4);
        sparseIntArray.put(R.id.subscribe_button, 5);
        sparseIntArray.put(R.id.list_layout, 6);
        sparseIntArray.put(R.id.tv_roaming_status, 7);
        sparseIntArray.put(R.id.nav_arrow, 8);
        sparseIntArray.put(R.id.processing_text, 9);
    }

    public SubscriptionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, viewIdMap));
    }

    private SubscriptionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // subscribe_button is cast to SwitchCompat, so the layout must use a switch in that place.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[6], (ImageView) bindings[8], (TextView) bindings[9], (SwitchCompat) bindings[5], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[7]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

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
