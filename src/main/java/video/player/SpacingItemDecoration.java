/*
 * Adds a fixed gap below each RecyclerView item by setting only the bottom offset. The spacing is
 * taken as pixels, and the other sides are left untouched.
 */
package video.player;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration
extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int n) {
        this.spacing = n;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        rect.bottom = this.spacing;
    }
}
