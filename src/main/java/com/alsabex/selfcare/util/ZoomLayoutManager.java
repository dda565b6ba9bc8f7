package com.alsabex.selfcare.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shrinks each attached child linearly with its midpoint's distance from a reference midpoint:
 * scale 1.0 at zero distance, 0.9 at or beyond the clamp.
 */
public class ZoomLayoutManager extends LinearLayoutManager {

    public enum ZoomGravity {
        CENTER, START
    }

    /**
     * Only START and CENTER lead to scaling; any other value, null included, returns the scroll
     * result unchanged.
     */
    public ZoomGravity gravity;

    public ZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
        this.gravity = ZoomGravity.CENTER;
    }

    public ZoomLayoutManager(Context context, int orientation, boolean reverseLayout, ZoomGravity gravity) {
        super(orientation, reverseLayout);
        this.gravity = gravity;
    }

    @Override
    public int L0(int dx, RecyclerView.t_2 recycler, RecyclerView.z state) {
        if (G == 0) {
            int orientation = super.L0(dx, recycler, state);
            float mid;
            if (gravity == ZoomGravity.START) {

                View view = I(0);
                if (view == null) return orientation;

                // START measures from half the width of the child at index 0.
                mid = view.getWidth() / 2.0f;
            } else if (gravity == ZoomGravity.CENTER) {

                mid = E / 2.0f;
            } else return orientation;
            float d0 = 0.0f;
            // Example: mid 500 gives d1 450; a child midpoint 225 away scales to 1.0 - 0.1 * 225 /
            // 450 = 0.95.
            float d1 = mid * 0.9f;
            float s0 = 1.0f;
            float s1 = 0.9f;
            for (int i = 0; i < J(); i++) {
                View child = I(i);
                float childMid = (N(child) + Q(child)) / 2.0f;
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
    public int N0(int dy, RecyclerView.t_2 recycler, RecyclerView.z state) {
        if (G == 1) {
            int orientation = G == 0 ? 0 : B1(dy, recycler, state);
            float mid = F / 2.0f;
            float d0 = 0.0f;
            float d1 = mid * 0.9f;
            float s0 = 1.0f;
            float s1 = 0.9f;
            for (int i = 0; i < J(); i++) {
                View child = I(i);
                float childMid = (R(child) + M(child)) / 2.0f;
                float d = Math.min(d1, Math.abs(mid - childMid));
                float scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return orientation;
        }
        return 0;
    }
}
