/*
 * Concrete binding for a retry-payment banner: a LinearLayout root with a description text and a
 * retry button, reusing the abstract banner-retry base. mapBindings fills a three-slot array from
 * the static map. The constructor passes the button (slot 2) before the text (slot 1) to match the
 * base parameters. The binding holds no variables, so executeBindings only clears the pending
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.alsabex.selfcare.tw.R;

public class RetryPaymentBinding extends BannerRetryBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tv_banner_desc, 1);
        sparseIntArray.put(R.id.btn_retry_payment, 2);
    }

    public RetryPaymentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private RetryPaymentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Button) bindings[2], (TextView) bindings[1]);
        // Set to all bits here, then to 1 by invalidateAll, which also schedules the rebind that
        // will set it to 0.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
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
