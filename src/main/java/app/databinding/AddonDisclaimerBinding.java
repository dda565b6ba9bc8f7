package app.databinding;

import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the add-on disclaimer tile (layout_quilt_component_addon_disclaimer), whose root is the text.
 */
public final class AddonDisclaimerBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView disclaimer;

    public AddonDisclaimerBinding(TextView rootView, TextView disclaimer) {
        this.rootView = rootView;
        this.disclaimer = disclaimer;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
