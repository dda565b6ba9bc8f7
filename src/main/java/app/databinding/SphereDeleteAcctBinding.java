/*
 * Holds the views of the delete-account survey and one variable, the bottom click listener, which
 * is stored as Object and only read back through its getter. bind attaches this binding to a view
 * already inflated from the confirmation layout, using the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;

/**
 * Views of the delete-account survey: a title, three choices and the delete button
 * (fragment_sphere_delete_account_confirm). SurveyChoicesBinding fills them.
 */
public abstract class SphereDeleteAcctBinding extends ViewDataBinding {
    public final Button deleteButton;
    public final RadioGroup radGrp;
    public final RadioButton sel1;
    public final RadioButton sel2;
    public final RadioButton sel3;
    public final TextView tvTitle;

    /**
     * sel1 to sel3 are stored as passed; RadioGroup makes radio buttons mutually exclusive only
     * when they are its direct children in the layout.
     */
    protected SphereDeleteAcctBinding(Object bindingComponent, View root, int localFieldCount,
            Button deleteButton, RadioGroup radGrp, RadioButton sel1, RadioButton sel2,
            RadioButton sel3, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.radGrp = radGrp;
        this.sel1 = sel1;
        this.sel2 = sel2;
        this.sel3 = sel3;
        this.tvTitle = tvTitle;
    }

    /** Receives the clicks of the bottom button; kept for the bindings that read it. */
    protected Object mBottomClickListener;

    public Object getBottomClickListener() {
        return mBottomClickListener;
    }

    /**
     * Accepts any object without a type check, so a caller expecting a listener type must cast the
     * result of getBottomClickListener.
     */
    public void setBottomClickListener(Object bottomClickListener) {
        this.mBottomClickListener = bottomClickListener;
    }

    /**
     * Casts the result of ViewDataBinding.bind to this type; the cast throws ClassCastException if
     * the binding found for the view is not a subclass of this class.
     */
    public static SphereDeleteAcctBinding bind(View view) {
        return (SphereDeleteAcctBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sphere_delete_account_confirm);
    }
}
