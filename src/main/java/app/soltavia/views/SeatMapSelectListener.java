/*
 * Handles the pick of a seat category from the options built by MultiActionClickListener case 0.
 * It stores the category, clears any section chosen under the old category, relabels the category
 * button, resets the section button to its prompt text, and then notifies the view's listener.
 */
package app.soltavia.views;

import android.content.DialogInterface;
import android.widget.TextView;

import app.eventbooking.EventSeatMap;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.views.EventCategorySectionView;
import com.alsabex.selfcare.tw.R;

public final class SeatMapSelectListener implements DialogInterface.OnClickListener {
    public final EventSeatMap eventSeatMap;
    public final EventCategorySectionView sectionView;

    public SeatMapSelectListener(EventCategorySectionView eventCategorySectionView, EventSeatMap eventSeatMap) {
        this.sectionView = eventCategorySectionView;
        this.eventSeatMap = eventSeatMap;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EventCategorySectionView eventCategorySectionView = this.sectionView;
        EventSeatMap eventSeatMap = this.eventSeatMap;
        int i2 = EventCategorySectionView.DEFAULT_ID;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventCategorySectionView, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventSeatMap, "$eventSeatMap");
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        // The index is read straight from getCategories(), so it must match the order the options
        // were built in; an out-of-range index throws IndexOutOfBoundsException.
        EventSeatMap.Category category = (EventSeatMap.Category) eventSeatMap.getCategories().get(i);
        eventCategorySectionView.selectedCategory = category;
        // A previously chosen section belonged to the old category, so it is cleared rather than
        // kept.
        eventCategorySectionView.selectedSection = null;
        TextView textView = eventCategorySectionView.selectCategoryBtn;
        if (textView != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(category);
            textView.setText(category.getName());
            // Both buttons must be set up; if either is missing the method throws, but only after
            // selectedCategory and selectedSection have already changed.
            TextView textView2 = eventCategorySectionView.selectSectionBtn;
            if (textView2 != null) {
                textView2.setText(eventCategorySectionView.getContext().getString(R.string.event_soltavia_select_text));
                TextView textView3 = eventCategorySectionView.selectSectionBtn;
                if (textView3 != null) {
                    // Full opacity is set on the section button once a category has been chosen.
                    textView3.setAlpha(1.0f);
                    EventCategorySectionView.Listener listener = eventCategorySectionView.listener;
                    if (listener != null) {
                        // The listener receives the category just stored in the view, the same
                        // object picked above.
                        EventSeatMap.Category category2 = eventCategorySectionView.selectedCategory;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(category2);
                        listener.onCategorySelected(category2);
                        return;
                    }
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectSectionBtn");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectSectionBtn");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectCategoryBtn");
        throw null;
    }
}
