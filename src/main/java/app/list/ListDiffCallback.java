/*
 * Gives DiffUtil the sizes of both lists and compares entries by position with Objects.equals,
 * which also takes nulls.
 */
package app.list;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/** Compares two lists of items by equality, for DiffUtil. */
public final class ListDiffCallback extends DiffUtil.Callback {
    public final List oldList;
    public final List newList;

    public ListDiffCallback(List oldList, List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Identity and contents use the same equality test, so an item that no longer equals its
        // old self shows up as a removal plus an insertion, never as a change in place.
        return Objects.equals(oldList.get(oldPosition), newList.get(newPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return Objects.equals(oldList.get(oldPosition), newList.get(newPosition));
    }
}
