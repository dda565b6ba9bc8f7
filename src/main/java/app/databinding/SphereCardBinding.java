/*
 * Binds the card screen of a coordinator layout to SphereCardBaseBinding: the card view, balance
 * and rate texts, country selector, top-up and redelivery controls, four card action views, an
 * options container, and a bottom sheet with a transactions title. Construction maps nineteen ids
 * plus the root into twenty slots and casts each slot into the superclass parameter order. It then
 * clears the root's tag, attaches the binding to the root and requests a rebind. Rebinding writes
 * no view and only clears dirtyFlags, which executeBindings, hasPendingBindings and invalidateAll
 * access under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.v2.sphere.widget.CardActionView;
import com.alsabex.selfcare.v2.sphere.widget.SphereCardView;

public class SphereCardBinding extends SphereCardBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(com.alsabex.selfcare.tw.R.id.lRedelivery, 1);
        viewIds.put(com.alsabex.selfcare.tw.R.id.bRedelivery, 2);
        viewIds.put(com.alsabex.selfcare.tw.R.id.background, 3);
        viewIds.put(com.alsabex.selfcare.tw.R.id.vCard, 4);
        viewIds.put(com.alsabex.selfcare.tw.R.id.tvBalance, 5);
        viewIds.put(com.alsabex.selfcare.tw.R.id.vCountrySelector, 6);
        viewIds.put(com.alsabex.selfcare.tw.R.id.tvApproxRate, 7);
        viewIds.put(com.alsabex.selfcare.tw.R.id.rateGroup, 8);
        viewIds.put(com.alsabex.selfcare.tw.R.id.barrierRate, 9);
        viewIds.put(com.alsabex.selfcare.tw.R.id.btnTopup, 10);
        viewIds.put(com.alsabex.selfcare.tw.R.id.topUpSpace, 11);
        viewIds.put(com.alsabex.selfcare.tw.R.id.optionsContainer, 12);
        viewIds.put(com.alsabex.selfcare.tw.R.id.aActivate, 13);
        viewIds.put(com.alsabex.selfcare.tw.R.id.aGenCvv, 14);
        viewIds.put(com.alsabex.selfcare.tw.R.id.aViewPassport, 15);
        viewIds.put(com.alsabex.selfcare.tw.R.id.aManageAccount, 16);
        viewIds.put(com.alsabex.selfcare.tw.R.id.bottom_sheet, 17);
        viewIds.put(com.alsabex.selfcare.tw.R.id.transactionsTitle, 18);
        viewIds.put(com.alsabex.selfcare.tw.R.id.view, 19);
    }

    public long dirtyFlags;

    public SphereCardBinding(DataBindingComponent bindingComponent, View view) {
        // Twenty slots: the root at 0 and ids 1 to 19.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, null, viewIds));
    }

    private SphereCardBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] objs
    ) {
        // The four CardActionView arguments come first, in the order slot 13 (aActivate), 14
        // (aGenCvv), 16 (aManageAccount), 15 (aViewPassport). bottom_sheet (slot 17) is cast to
        // CardView and vCountrySelector (slot 6) to TextView, so those views must be of those
        // classes in the layout.
        super(bindingComponent,
                view,
                0,
                (CardActionView) objs[13],
                (CardActionView) objs[14],
                (CardActionView) objs[16],
                (CardActionView) objs[15],
                (Button) objs[2],
                (View) objs[3],
                (Barrier) objs[9],
                (CardView) objs[17],
                (Button) objs[10],
                (LinearLayout) objs[1],
                (LinearLayout) objs[12],
                (Group) objs[8],
                (Space) objs[11],
                (TextView) objs[18],
                (TextView) objs[7],
                (TextView) objs[5],
                (SphereCardView) objs[4],
                (TextView) objs[6],
                (View) objs[19]
        );
        // All bits are set until invalidateAll() below resets them.
        this.dirtyFlags = -1L;
        CoordinatorLayout coordinatorLayout;
        coordinatorLayout = (CoordinatorLayout) objs[0];
        // The root must be a CoordinatorLayout, and a null slot 0 would throw NullPointerException
        // here.
        coordinatorLayout.setTag(null);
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
            // True from construction until the first executeBindings, since invalidateAll leaves
            // the flags at 1.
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
        // requestRebind runs after the lock is released.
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
