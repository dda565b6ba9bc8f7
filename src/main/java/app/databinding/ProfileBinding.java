/*
 * Concrete binding for a profile screen. It holds a header title and edit icon, an avatar inside a
 * CircleRelativeLayout with a border view, name, phone, nickname and email texts, and port-in,
 * change-number and eSIM rows with their next-action icons. The static map gives seventeen ids
 * slots 1 to 17, and mapBindings fills an eighteen-slot array with the LinearLayout root at 0. The
 * constructor casts each slot and passes them in the base constructor's order; the other methods
 * only track a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.widget.CircleRelativeLayout;

public class ProfileBinding extends ProfileBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.profile_header_title, 1);
        sparseIntArray.put(R.id.profile_edit, 2);
        sparseIntArray.put(R.id.user_avatar_container, 3);
        sparseIntArray.put(R.id.user_avatar, 4);
        sparseIntArray.put(R.id.avatar_border, 5);
        sparseIntArray.put(R.id.user_name_layout, 6);
        sparseIntArray.put(R.id.user_name, 7);
        sparseIntArray.put(R.id.phone_number, 8);
        sparseIntArray.put(R.id.nick_name_layout, 9);
        sparseIntArray.put(R.id.nick_name, 10);
        sparseIntArray.put(R.id.email_text, 11);
        sparseIntArray.put(R.id.port_in_layout, 12);
        sparseIntArray.put(R.id.next_action, 13);
        sparseIntArray.put(R.id.change_number_layout, 14);
        sparseIntArray.put(R.id.change_next_action, 15);
        sparseIntArray.put(R.id.esim_layout, 16);
        sparseIntArray.put(R.id.esim_next_action, 17);
    }

    public ProfileBinding(DataBindingComponent bindingComponent, View view) {
        // Eighteen slots: the root plus the seventeen mapped ids. Adding an id to the map means
        // raising this count.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, null, viewIdMap));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Parameter order differs from slot order: avatar_border (slot 5) comes first, then
        // change_next_action (15), change_number_layout (14) and email_text (11). Each cast must
        // match the widget type in the layout.
        super(bindingComponent, view, 0, (View) bindings[5], (ImageView) bindings[15], (RelativeLayout) bindings[14], (TextView) bindings[11], (RelativeLayout) bindings[16], (ImageView) bindings[17], (ImageView) bindings[13], (TextView) bindings[10], (LinearLayout) bindings[9], (TextView) bindings[8], (RelativeLayout) bindings[12], (ImageView) bindings[2], (TextView) bindings[1], (ImageView) bindings[4], (CircleRelativeLayout) bindings[3], (TextView) bindings[7], (RelativeLayout) bindings[6]);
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

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
     */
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
