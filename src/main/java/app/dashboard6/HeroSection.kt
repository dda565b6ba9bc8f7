package app.dashboard6

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.asset.QuiltDataSource
import app.binding.AuidUrlSettings
import app.common.adapter.BaseBindingAdapter
import app.feed.cards.ExpandableImageCard
import app.image.ImageLoader
import app.ui.listeners2.TileClickListener
import com.alsabex.selfcare.tw.R
import expandable.ToggleListener

/**
 * An expandable hero section: a header row (title and caret) over the card's image. A tap flips
 * [expandState] and tells [toggleListener] (the expandable grid the section heads, if any).
 */
class HeroSection(
    @JvmField val dataSource: QuiltDataSource,
    @JvmField var toggleListener: ToggleListener? = null
) : AdapterDelegate<Any> {

    @JvmField var expandState: ExpandState = ExpandState.Collapsed

    sealed class ExpandState {
        object Expanded : ExpandState()
        object Collapsed : ExpandState()
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ExpandableImageCard

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.quilt_comp_hero_section, parent, false)
        return BaseBindingAdapter.ViewHolder(AuidUrlSettings(view, view.findViewById(R.id.text), view.findViewById(R.id.caret)))
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, items: List<Any>, position: Int) {
        val holder = viewHolder as BaseBindingAdapter.ViewHolder
        val binding = holder.binding as AuidUrlSettings
        val card = items[position] as ExpandableImageCard
        // A card the page asked to open (its widget's tag) starts expanded.
        expandState = if (card.data?.isExpanded == true) ExpandState.Expanded else ExpandState.Collapsed
        bindExpandState(binding.text, binding.caret, card)
        val image = binding.root.findViewById<ImageView>(R.id.image)
        ImageLoader.with(image).load(if (card.data?.isExpanded == true) card.data?.expandedImage else card.data?.collapsedImage).into(image)
        binding.root.setOnClickListener(TileClickListener(this, holder, card, 2))
    }

    /** Shows the card's title for the current state and points the caret up while expanded. */
    fun bindExpandState(text: TextView, caret: ImageView, card: ExpandableImageCard) {
        val expanded = expandState is ExpandState.Expanded
        card.data?.isExpanded = expanded
        text.text = if (expanded) card.data?.expandedTitle else card.data?.collapsedTitle
        caret.rotation = if (expanded) 180f else 0f
    }
}
