package databinding;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of product_consent: two consent rows (check box, label) and the barrier below the
 * first. ProductPopupBottomSheetDialog looks the views up and builds it.
 */
public final class ProductConsentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Barrier bar1;
    public final CheckBox cb1;
    public final CheckBox cb2;
    public final TextView tv1;
    public final TextView tv2;

    public ProductConsentBinding(ConstraintLayout rootView, Barrier bar1, CheckBox cb1, CheckBox cb2,
            TextView tv1, TextView tv2) {
        this.rootView = rootView;
        this.bar1 = bar1;
        this.cb1 = cb1;
        this.cb2 = cb2;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
