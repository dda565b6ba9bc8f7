package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the add-on section (quilt_comp_addon_section): title, disclaimer, legend and grid.
 */
public final class AddonSectionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView disclaimer;
    public final RecyclerView legend;
    public final RecyclerView recycler;
    public final TextView title;

    /**
     * The root comes twice, as root and as the section layout.
     */
    public AddonSectionBinding(LinearLayout rootView, TextView disclaimer, RecyclerView legend, RecyclerView recycler, LinearLayout layout, TextView title) {
        this.rootView = rootView;
        this.disclaimer = disclaimer;
        this.legend = legend;
        this.recycler = recycler;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
