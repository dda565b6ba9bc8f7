/*
 * Scales RecyclerView children by their distance from a reference point, recomputing every child's
 * scale after each scroll in the layout orientation. Horizontally the reference is the list center
 * or, with START gravity, half the first child's width; vertically it is always the list center.
 * Scale falls linearly from 1.0 at the reference to 0.9 at 90% of the reference offset and stays
 * there beyond. The list remembered on attach is what setPadding pads.
 */
package com.alsabex.selfcare.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ZoomLayoutManager extends LinearLayoutManager {

    public enum ZoomGravity {
        CENTER, START
    }

    /**
     * Read on every horizontal scroll, so a change applies from the next scroll; vertical
     * scrolling ignores it.
     */
    public ZoomGravity gravity;

    public ZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.gravity = ZoomGravity.CENTER;
    }

    public ZoomLayoutManager(Context context, int orientation, boolean reverseLayout, ZoomGravity gravity) {
        super(context, orientation, reverseLayout);
        this.gravity = gravity;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 0 is LinearLayoutManager.HORIZONTAL; in the other orientation nothing is consumed and
        // nothing is rescaled.
        if (getOrientation() == 0) {
            // Holds the distance the parent actually scrolled, returned unchanged after rescaling.
            int orientation = super.scrollHorizontallyBy(dx, recycler, state);
            float mid;
            if (gravity == ZoomGravity.START) {

                // START measures from the first attached child's half width; with no children
                // there is nothing to scale.
                View view = getChildAt(0);
                if (view == null) return orientation;

                mid = view.getWidth() / 2.0f;
            } else if (gravity == ZoomGravity.CENTER) {

                mid = getWidth() / 2.0f;
            } else return orientation;
            float d0 = 0.0f;
            // d1 is where the minimum scale is reached; e.g. width 1000 gives mid 500 and d1 450,
            // so a child centered at 275 is 225 away and gets 1 - 0.1 * 225/450 = 0.95.
            float d1 = mid * 0.9f;
            float s0 = 1.0f;
            float s1 = 0.9f;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
                // Clamping to d1 keeps the scale from dropping below 0.9; a child centered at 0
                // gets exactly 0.9.
                float d = Math.min(d1, Math.abs(mid - childMid));

                float scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return orientation;
        }
        return 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 1 is LinearLayoutManager.VERTICAL; the same mapping runs on top and bottom edges around
        // the list's vertical center.
        if (getOrientation() == 1) {
            int orientation = super.scrollVerticallyBy(dy, recycler, state);
            float mid = getHeight() / 2.0f;
            float d0 = 0.0f;
            float d1 = mid * 0.9f;
            float s0 = 1.0f;
            float s1 = 0.9f;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMid = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f;
                float d = Math.min(d1, Math.abs(mid - childMid));
                float scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return orientation;
        }
        return 0;
    }
    /**
     * Null until the manager is attached to a window.
     */
    private RecyclerView recyclerView;

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    /** Start/end padding of the attached list, in the layout direction; the list keeps clipping off. */
    public void setPadding(int start, int end) {
        if (recyclerView == null) return;
        // With clipping off, children stay drawn while scrolled into the padding area.
        recyclerView.setClipToPadding(false);
        if (getOrientation() == HORIZONTAL) {
            // Relative padding lets start and end follow the layout direction; top and bottom are
            // kept.
            recyclerView.setPaddingRelative(start, recyclerView.getPaddingTop(), end, recyclerView.getPaddingBottom());
        } else {
            // Vertical lists put start on top and end at the bottom, keeping left and right.
            recyclerView.setPadding(recyclerView.getPaddingLeft(), start, recyclerView.getPaddingRight(), end);
        }
    }

    /** Padding that lets the first laid-out child sit at the middle of a list [listSize] wide. */
    public int getSnapToCenterPadding(int listSize) {
        // Depends on whichever child is laid out first right now; with none attached it returns 0.
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null) return 0;
        int childSize = getOrientation() == HORIZONTAL ? child.getWidth() : child.getHeight();
        // listSize 1000 and a 300-wide child give 350, a 301-wide child gives 699/2 = 349, and a
        // child larger than the list is clamped to 0.
        return Math.max(0, (listSize - childSize) / 2);
    }
}
