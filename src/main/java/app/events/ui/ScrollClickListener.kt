package app.events.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder

/**
 * Next arrow of a paged horizontal list: scrolls one item forward, and does nothing on the last of
 * [items]. [kind] names the click site (1: the notification banner).
 */
class ScrollClickListener(
    private val layoutManager: LinearLayoutManager,
    private val items: List<Any?>,
    private val holder: BaseViewHolder,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (first >= 0 && first < items.size - 1) {
            val binding = (holder as BaseViewHolder.BindingViewHolder<*>).binding
            binding.root.findViewById<RecyclerView>(com.alsabex.selfcare.tw.R.id.recycler)
                ?.smoothScrollToPosition(first + 1)
        }
    }
}
