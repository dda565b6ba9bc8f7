/*
 * Handles the pick of a section from a dialog listing one category's sections: it stores the
 * section on the section view, shows its name on the section button and then reports it to the
 * view's listener.
 */
package app.soltavia.views;

import android.content.DialogInterface;
import android.widget.TextView;

import app.eventbooking.EventSeatMap;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.views.EventCategorySectionView;

public final class CategorySelectListener implements DialogInterface.OnClickListener {
    public final EventSeatMap.Category category;
    public final EventCategorySectionView sectionView;

    public CategorySelectListener(EventCategorySectionView eventCategorySectionView, EventSeatMap.Category category) {
        this.sectionView = eventCategorySectionView;
        this.category = category;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EventCategorySectionView eventCategorySectionView = this.sectionView;
        EventSeatMap.Category category = this.category;
        int i2 = EventCategorySectionView.DEFAULT_ID;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventCategorySectionView, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "$category");
        // The dialog is dismissed first, before any state changes.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        // The dialog index must follow the order of getSections(); an index outside that list
        // throws IndexOutOfBoundsException.
        EventSeatMap.Category.Section section = (EventSeatMap.Category.Section) category.getSections().get(i);
        // The selection is stored before the button check, so if the button was never set up the
        // section is still recorded when the exception below is thrown.
        eventCategorySectionView.selectedSection = section;
        TextView textView = eventCategorySectionView.selectSectionBtn;
        if (textView != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(section);
            textView.setText(section.getName());
            EventCategorySectionView.Listener listener = eventCategorySectionView.listener;
            if (listener != null) {
                // The listener is notified only after the button text shows the new section; with
                // no listener the selection is kept silently.
                listener.onSectionSelected(section);
                return;
            }
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectSectionBtn");
        throw null;
    }
}
