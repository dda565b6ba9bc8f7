/*
 * Gives RecyclerView rows an even vertical gap by adding a bottom offset under every item except
 * the final one, with the gap size read once from a dimension resource.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public ItemSpacingDecoration(Context context, int spacingDimenRes) {
        this.spacing = context.getResources().getDimensionPixelSize(spacingDimenRes);
    }

    // Adds bottom spacing to every item except the last one.
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last index is itemCount - 1, so with 5 items positions 0 to 3 get the gap and
        // position 4 gets none.
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = this.spacing;
        }
    }
}
