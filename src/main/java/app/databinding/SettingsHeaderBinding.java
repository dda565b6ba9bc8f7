/*
 * Exposes the title text of the settings header; a concrete subclass passes it in, and root plus
 * field count go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_settings_header that its users fill.
 */
public abstract class SettingsHeaderBinding extends ViewDataBinding {
    public final TextView title;

    protected SettingsHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }
}
