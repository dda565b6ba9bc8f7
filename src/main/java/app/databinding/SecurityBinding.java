/*
 * Exposes the single container view of the security settings card; a concrete subclass passes it
 * in, and the constructor forwards root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of intl_settings_security_card that its users fill.
 */
public abstract class SecurityBinding extends ViewDataBinding {
    public final LinearLayout container;

    protected SecurityBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
