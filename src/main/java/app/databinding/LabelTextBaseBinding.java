/*
 * Abstract binding base that stores one TextView, passed as label, in labelView. The local field
 * count goes unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelTextBaseBinding extends ViewDataBinding {

    public final static int DEFAULT_ID = 0;
    public final TextView labelView;

    public LabelTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , TextView label
                ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.labelView = label;
    }
}
