/*
 * Shows a TitleCard's title as a single disclaimer line. The layout's root is the TextView itself,
 * so createBinding casts the root and passes it as both root and disclaimer. bindItem copies
 * data.title into that view, which sets the text to null when the card has no data.
 */
package app.dashboard6

import android.view.View
import android.widget.TextView
import app.adapter.BaseViewHolder
import app.adapter.BaseViewHolder.BindingViewHolder
import app.adapter.BindingAdapterDelegate
import app.databinding.AddonDisclaimerBinding
import app.feed.cards.TitleCard
import com.alsabex.selfcare.tw.R

class DisclaimerDelegate() : BindingAdapterDelegate() {
    override fun getLayoutId(): Int
        = R.layout.layout_quilt_component_addon_disclaimer

    override fun createBinding(view: View): androidx.viewbinding.ViewBinding {
        val textView = view as TextView
        return AddonDisclaimerBinding(textView, textView)
    }

    override fun isForItem(item: Any): Boolean {
        return item is TitleCard
    }

    override fun bindItem(
        viewHolder: BaseViewHolder,
        item: Any,
        position: Int
    ) {
        val binding =
            (viewHolder as BindingViewHolder<AddonDisclaimerBinding>)
        val data = item as TitleCard
        binding.binding.disclaimer.text = data.data?.title
    }
}
