/*
 * Handles a tap on one entry of a filter group section, keeping each item's selected flag and its
 * view's selected state equal, and logging each new selection. position indexes section.items and
 * section.groupViews in parallel, so both lists must share the same order and hold that index.
 * Entry 0 clears all the others.
 */
package app.ui.handlers;

import android.view.View;

import app.instrumentation.Instrumentation;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.noncircles.ui.fragment.NCLFilterFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import kotlin.collections.EmptyList;

public final class FilterGroupClickListener implements View.OnClickListener {
    public final int position;
    public final NCLFilterFragment.FilterGroupSection section;
    public final NCLFilterFragment.FilterItem item;

    public FilterGroupClickListener(int position, NCLFilterFragment.FilterGroupSection section, NCLFilterFragment.FilterItem item) {
        this.position = position;
        this.section = section;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        NCLFilterFragment.FilterGroupSection section = this.section;
        NCLFilterFragment.FilterItem item = this.item;
        Intrinsics.checkNotNullParameter(section, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // The first entry clears every selection; other entries only clear the first one.
        if (position == 0) {
            Iterator<NCLFilterFragment.FilterItem> itemIterator = section.items.iterator();
            while (itemIterator.hasNext()) {
                itemIterator.next().selected = false;
            }
            Iterator<NCLFilterFragment.FilterGroupView> viewIterator = section.groupViews.iterator();
            while (viewIterator.hasNext()) {
                viewIterator.next().view.setSelected(false);
            }
        } else {
            section.groupViews.get(0).view.setSelected(false);
            section.items.get(0).selected = false;
        }
        // The state is read after the clearing, so tapping entry 0 always leaves it selected. Any
        // other entry toggles: if entry 2 was selected it becomes unselected, and if it was
        // unselected it becomes selected.
        boolean isSelected = section.groupViews.get(position).view.isSelected();
        section.items.get(position).selected = !isSelected;
        section.groupViews.get(position).view.setSelected(!isSelected);
        int optionId = item.option.id;
        // Only a new selection is tracked, with the tapped position and an empty list; a
        // deselection sends nothing.
        if (!isSelected) {
            Instrumentation.track(String.valueOf(optionId), ViewIdentifierType.eventfilter, position, UserAction.click, EmptyList.INSTANCE);
        }
    }
}
