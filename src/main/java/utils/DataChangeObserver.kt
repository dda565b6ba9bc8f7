/*
 * Funnels every adapter change callback, whatever its range or positions, into the one no-argument
 * callback.
 */
package utils

import androidx.recyclerview.widget.RecyclerView

/** Runs [onChange] after any change of an adapter's data. */
class DataChangeObserver(private val onChange: () -> Unit) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() = onChange()

    /**
     * Positions and counts are dropped, so onChange cannot tell which items changed.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChange()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChange()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChange()

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChange()
}
