package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the centred header (quilt_component_header_center).
 */
public final class HeaderCenterBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;

    /**
     * The root comes twice, as root and as the layout holding the title.
     */
    public HeaderCenterBinding(LinearLayout rootView, LinearLayout layout, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
