/*
 * Binds an intro screen to IntroBaseBinding: a scroll view, an intro image, a feature title, a
 * feature list, a questions button and an action button. Construction runs in a fixed order.
 * mapBindings fills seven slots by id, the casts hand them to the superclass, the root's tag is
 * cleared, the binding is tagged onto the root view, and invalidateAll schedules a rebind.
 * Afterwards executeBindings zeroes dirtyFlags, and hasPendingBindings reports whether it is
 * nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import zendesk.chat.R;

public class IntroBinding extends IntroBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The scroll view's id comes from the R class imported above; the other ids use the app's
        // R, written out in full.
        viewIds.put(R.id.scrollView, 1);
        viewIds.put(com.alsabex.selfcare.tw.R.id.introImage, 2);
        viewIds.put(com.alsabex.selfcare.tw.R.id.featureTitleLabel, 3);
        viewIds.put(com.alsabex.selfcare.tw.R.id.featuresList, 4);
        viewIds.put(com.alsabex.selfcare.tw.R.id.frequentlyQuestions, 5);
        viewIds.put(com.alsabex.selfcare.tw.R.id.wantButton, 6);
    }

    public long dirtyFlags;

    public IntroBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root at 0 plus the six ids at 1 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIds));
    }

    private IntroBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] objs
    ) {
        // Casts follow the superclass parameter order, not slot order: slot 3 (featureTitleLabel)
        // goes first and slot 6 (wantButton) last. A view whose class does not match its cast
        // throws ClassCastException here.
        super(bindingComponent,
                view,
                0,
                (TextView) objs[3],
                (RecyclerView) objs[4],
                (Button) objs[5],
                (ImageView) objs[2],
                (NestedScrollView) objs[1],
                (Button) objs[6]
        );
        // All bits are set until invalidateAll() below resets them to 1.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout;
        linearLayout = (LinearLayout) objs[0];
        linearLayout.setTag(null);
        view.setTag(com.alsabex.selfcare.tw.R.id.dataBinding, this);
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
