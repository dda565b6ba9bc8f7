/*
 * Scrolls the bonus screen's list to the child whose tag equals the fragment's autoScrollPosition,
 * once handleArguments has posted it.
 */
package com.alsabex.selfcare.ui.fragment;

import android.widget.LinearLayout;

import cards.CardContainer;

public class ScrollToTagRunnable implements Runnable {
    public final BonusFragment fragment;

    public ScrollToTagRunnable(BonusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CardContainer cardContainer = fragment.cardContainer;
        int autoScrollPosition = fragment.autoScrollPosition;

        // Scroll the list to the card tagged with the auto-scroll position
        android.view.ViewGroup parentLayout = cardContainer.listView;
        // findViewWithTag compares tags with equals against the boxed int; no match gives null,
        // indexOfChild then returns -1, and nothing scrolls.
        final int viewPosition = parentLayout.indexOfChild(parentLayout.findViewWithTag(autoScrollPosition));
        if(viewPosition > -1) {
            fragment.viewHolder.listView.smoothScrollToPositionFromTop(viewPosition, 0);
        }
    }
}
