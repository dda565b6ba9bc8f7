/*
 * Binds a pay-now card layout to PayNowBinding: a title, an amount, an FAQ image, a separator, a
 * message and two buttons. The public constructor maps eight slots by id, and the private one
 * casts them into the superclass's parameter order. It then clears the root's tag, tags the root
 * with this binding and calls invalidateAll. executeBindings writes no views and only clears
 * dirtyFlags, so hasPendingBindings turns false after each rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PayNowCardBinding extends PayNowBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(com.alsabex.selfcare.tw.R.id.pay_now_title, 1);
        viewIds.put(com.alsabex.selfcare.tw.R.id.pay_now_amount, 2);
        viewIds.put(com.alsabex.selfcare.tw.R.id.faq, 3);
        viewIds.put(com.alsabex.selfcare.tw.R.id.card_separator_view, 4);
        viewIds.put(com.alsabex.selfcare.tw.R.id.tv_message, 5);
        viewIds.put(com.alsabex.selfcare.tw.R.id.dashboard_paynow_card_layout_positive, 6);
        viewIds.put(com.alsabex.selfcare.tw.R.id.dashboard_paynow_card_layout_neutral, 7);
    }

    public long dirtyFlags;

    public PayNowCardBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots: the root LinearLayout at 0 plus seven ids at 1 to 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIds));
    }

    private PayNowCardBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] objs
    ) {
        // Worked order: card_separator_view (slot 4) comes first as a plain View. The neutral
        // button (slot 7) comes before the positive one (slot 6), followed by faq, amount, title
        // and message (slots 3, 2, 1, 5). A view whose class does not match its cast throws
        // ClassCastException.
        super(bindingComponent,
                view,
                0,
                (View) objs[4],
                (Button) objs[7],
                (Button) objs[6],
                (ImageView) objs[3],
                (TextView) objs[2],
                (TextView) objs[1],
                (TextView) objs[5]
        );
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
