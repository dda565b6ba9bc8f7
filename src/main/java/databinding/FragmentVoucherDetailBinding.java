/*
 * Builds the voucher detail binding from an inflated FrameLayout-rooted tree. It passes seven
 * id-mapped views to the superclass and keeps the description text view for itself. It also holds
 * a fragment and a voucher; only setVoucher marks the binding dirty and schedules a rebind. The
 * rebind clears the flag and then copies the description when the voucher is a VoucherDetailDto. A
 * static inflate entry point creates instances through DataBindingUtil.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.alsabex.selfcare.tw.R;

/**
 * Builds fragment_voucher_detail for DataBinderMapperImpl and maps its views by id onto
 * FragmentVoucherDetailBinding.
 */
public class FragmentVoucherDetailBinding extends app.databinding.FragmentVoucherDetailBinding {
    /**
     * Held and returned as given. Setting it triggers no rebind.
     */
    protected Object mFragment;
    /**
     * Read by executeBindings. It is used only when it is a VoucherDetailDto; null or any other
     * type leaves the description unchanged.
     */
    protected Object mVoucher;

    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots 1 to 8 follow insertion order, ending with voucher_description at 8. The root
        // holds slot 0, so the array size below is 9.
        sparseIntArray.put(R.id.banner_image, 1);
        sparseIntArray.put(R.id.buttons_container, 2);
        sparseIntArray.put(R.id.voucher_button_layout, 3);
        sparseIntArray.put(R.id.voucher_button_title, 4);
        sparseIntArray.put(R.id.copy_button, 5);
        sparseIntArray.put(R.id.web_link_button, 6);
        sparseIntArray.put(R.id.layout_empty, 7);
        sparseIntArray.put(R.id.voucher_description, 8);
    }

    /** The voucher's description, bound from the voucher. */
    private final TextView descriptionText;

    public FragmentVoucherDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, viewIdMap));
    }

    private FragmentVoucherDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 to 7 go to the superclass, and each cast must match the view type at that id or
        // construction throws ClassCastException.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (FrameLayout) bindings[2],
                (LinearLayout) bindings[3], (TextView) bindings[4], (Button) bindings[5],
                (Button) bindings[6], (View) bindings[7]);
        // Slot 8 is kept in this class because executeBindings writes the description into it.
        this.descriptionText = (TextView) bindings[8];
        // Every bit starts set, and invalidateAll below resets the value to 1. The following cast
        // needs a FrameLayout root.
        this.mDirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public Object getFragment() {
        return mFragment;
    }

    /**
     * Unlike setVoucher, this neither sets the dirty flag nor requests a rebind.
     */
    public void setFragment(Object fragment) {
        this.mFragment = fragment;
    }

    public Object getVoucher() {
        return mVoucher;
    }

    /**
     * Stores the voucher and then sets bit 1 under the lock and schedules a rebind, so the new
     * description appears on the next pass. Several calls before that pass bind only the last
     * voucher.
     */
    public void setVoucher(Object voucher) {
        this.mVoucher = voucher;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    public static FragmentVoucherDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate inflates fragment_voucher_detail and builds its binding through
        // the registered mapper. attachToRoot decides whether the new tree is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_voucher_detail, root, attachToRoot);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true but does not store the value. The voucher therefore reaches executeBindings
        // only through setVoucher.
        return true;
    }

    /**
     * Binds the voucher's description; its title, banner and buttons are filled by the screen's observer of the
     * voucher (ViewStateObserver).
     */
    @Override
    public void executeBindings() {
        // Clears the flag before reading mVoucher. A setVoucher call during the bind raises the
        // flag again and schedules another pass, so that newer voucher still gets bound.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // A null voucher fails instanceof, so no text is set and the description keeps whatever it
        // showed before.
        if (mVoucher instanceof app.voucher.detail.VoucherDetailDto) {
            descriptionText.setText(((app.voucher.detail.VoucherDetailDto) mVoucher).getDescription());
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
