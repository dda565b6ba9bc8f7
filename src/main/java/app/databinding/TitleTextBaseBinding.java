/*
 * Abstract binding base that stores one TextView in textView and passes the local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBaseBinding extends ViewDataBinding {

    public final static int DEFAULT_ID = 0;
    public final TextView textView;

    public TitleTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , TextView textView
                ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.textView = textView;
    }
}
