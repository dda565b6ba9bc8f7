/*
 * Lists help FAQ items in a single row layout, showing each item's title. Each bind attaches a
 * DiscoverLandingClickListener that receives this adapter, the item, the holder and the value 1,
 * so that listener resolves the clicks.
 */
package app.ui.listeners2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DynamicFaqItemBinding
import app.function.BinaryFunction
import com.alsabex.selfcare.discover.landing.DiscoverLandingClickListener
import com.alsabex.selfcare.help.data.HelpResponse
import com.alsabex.selfcare.tw.R
import vf.BaseViewHolder

/**
 * The items list is read directly by position, so it must not change unless the adapter is
 * notified.
 */
class DynamicFaqAdapter(
    val clickCallback: BinaryFunction<Any, Int, Unit>,
    val items: List<HelpResponse.Item>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding: DynamicFaqItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.layout_dynamic_faq_item, parent, false)
        return DynamicFaqViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates DynamicFaqViewHolder.
        val viewHolder = holder as BaseViewHolder<Any?>
        val faqItem = items[position]
        viewHolder.bind(faqItem, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The layout id doubles as the single view type, so all rows share one recycled pool.
        return R.layout.layout_dynamic_faq_item
    }

    inner class DynamicFaqViewHolder(private val faqBinding: DynamicFaqItemBinding) : BaseViewHolder<Any?>(faqBinding) {
        override fun bind(o: Any?, position: Int) {
            // Any item that is not a HelpResponse.Item fails this cast at bind time.
            val faqItem = o as HelpResponse.Item
            // A null title clears whatever text the recycled row last showed.
            faqBinding.titleView.text = faqItem.title
            faqBinding.containerLayout.setOnClickListener(DiscoverLandingClickListener(
                this@DynamicFaqAdapter,
                faqItem,
                this,
                1))
        }
    }

    companion object {
        /** Class-init marker the Java click listener reads. */
        const val DEFAULT_VIEW_TYPE = 0
    }
}
