/*
 * Abstract binding base that keeps one view, typed as Object, in label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBaseBinding extends ViewDataBinding {

    /**
     * Declared as Object, so callers cast it back to the type they expect.
     */
    public final Object label;

    public SwitchRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , TextView label
                ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.label = label;
    }
}
