/*
 * Handles a tap on one entry of a filter item section, keeping items and itemViews in matching
 * selected states and logging new selections. position indexes both lists in parallel. Unlike the
 * group listener, it honours single-select sections, where tapping any entry first clears every
 * other entry.
 */
package app.ui.handlers;

import android.view.View;

import app.instrumentation.Instrumentation;
import app.util2.DashboardUtils;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.noncircles.ui.fragment.NCLFilterFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class FilterItemClickListener implements View.OnClickListener {
    public final int position;
    public final NCLFilterFragment.FilterItemSection section;
    public final NCLFilterFragment.FilterItem item;

    public FilterItemClickListener(int position, NCLFilterFragment.FilterItemSection section, NCLFilterFragment.FilterItem item) {
        this.position = position;
        this.section = section;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        NCLFilterFragment.FilterItemSection section = this.section;
        NCLFilterFragment.FilterItem item = this.item;
        Intrinsics.checkNotNullParameter(section, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // The first entry clears every selection; with multi-select other entries only clear the first one.
        if (position == 0) {
            Iterator<NCLFilterFragment.FilterItem> itemIterator = section.items.iterator();
            while (itemIterator.hasNext()) {
                itemIterator.next().selected = false;
            }
            Iterator<NCLFilterFragment.FilterItemView> viewIterator = section.itemViews.iterator();
            while (viewIterator.hasNext()) {
                viewIterator.next().view.setSelected(false);
            }
        } else if (section.multiSelect) {
            section.itemViews.get(0).view.setSelected(false);
            section.items.get(0).selected = false;
        } else {
            Iterator<NCLFilterFragment.FilterItem> itemIterator = section.items.iterator();
            while (itemIterator.hasNext()) {
                itemIterator.next().selected = false;
            }
            Iterator<NCLFilterFragment.FilterItemView> viewIterator = section.itemViews.iterator();
            while (viewIterator.hasNext()) {
                viewIterator.next().view.setSelected(false);
            }
        }
        // Only in multi-select does a non-zero entry truly toggle here; in the other two paths its
        // view was just cleared, so it always ends up selected.
        boolean isSelected = section.itemViews.get(position).view.isSelected();
        section.items.get(position).selected = !isSelected;
        section.itemViews.get(position).view.setSelected(!isSelected);
        int optionId = item.option.id;
        if (!isSelected) {
            // Only a new selection is tracked, and it carries one fixed identifier in the list,
            // whereas the group listener sends an empty list.
            Instrumentation.track(String.valueOf(optionId), ViewIdentifierType.eventfilter, position, UserAction.click, DashboardUtils.singletonListOf("6fcb343a-cc55-48f7-bc41-58c9f1e707c3"));
        }
    }
}
