/*
 * Abstract binding for a settings row that keeps a FrameLayout container, its content
 * ConstraintLayout and a toggle switch for subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleSettingsBaseBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ConstraintLayout contentLayout;
    public final SwitchCompat toggle;
    /**
     * Only the container, the content layout and the switch are stored in fields.
     */
    public ToggleSettingsBaseBinding(Object obj, View view, int i, FrameLayout frameLayout, ConstraintLayout constraintLayout, SwitchCompat switchCompat, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.container = frameLayout;
        this.contentLayout = constraintLayout;
        this.toggle = switchCompat;
    }
}
