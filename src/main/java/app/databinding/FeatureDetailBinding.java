/*
 * Binds a feature layout with an image and a description to FeatureItemBinding. The public
 * constructor collects the views into a three-slot array by id. The private one casts slot 2 to
 * the description TextView and slot 1 to the ImageView, clears the root's tag and attaches itself
 * to the root. invalidateAll then requests the first rebind, which only resets dirtyFlags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;

public class FeatureDetailBinding extends FeatureItemBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.featureImage, 1);
        viewIds.put(R.id.featureDescription, 2);
    }

    public long dirtyFlags;

    public FeatureDetailBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root at 0, featureImage at 1 and featureDescription at 2. An id absent
        // from the layout leaves its slot null, and a null slot casts without error.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private FeatureDetailBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] objs
    ) {
        super(bindingComponent,
                view,
                0,
                (TextView) objs[2],
                (ImageView) objs[1]
        );
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout;
        constraintLayout = (ConstraintLayout) objs[0];
        // The root's tag is cleared once mapBindings has used it to place the root in slot 0.
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object object) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
