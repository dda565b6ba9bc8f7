/*
 * Abstract holder of the timings list's title text and RecyclerView. A subclass finds the two
 * views and passes them, along with its observable field count, to this constructor.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout_sphere_kyc_timings_list that its users fill.
 */
public abstract class KycTimingsListBinding extends ViewDataBinding {
    public final TextView titleText;
    public final RecyclerView recyclerView;

    protected KycTimingsListBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }
}
