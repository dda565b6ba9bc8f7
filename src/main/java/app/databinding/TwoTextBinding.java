/*
 * Exposes two text views as public final fields, assigned once in the constructor after the root
 * and observed-field count are passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;

    public TwoTextBinding(Object bindingComponent, View root, int localFieldCount
            ,TextView firstText,TextView secondText, TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText =firstText;
        this.secondText =secondText;
    }
}
