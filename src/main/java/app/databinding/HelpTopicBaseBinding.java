/*
 * Abstract binding that exposes the single text view of a help topic row to subclasses and
 * callers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HelpTopicBaseBinding extends ViewDataBinding {
    public final TextView helpTopicText;
    public HelpTopicBaseBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.helpTopicText = textView;
    }
}
