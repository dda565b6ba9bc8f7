package app.dashboard6

import android.widget.ImageView
import android.widget.TextView
import app.feed.cards.ExpandableImageCard
import expandable.ToggleListener

/**
 * An expandable hero section: a header row (title and caret) over an image card. A tap flips
 * [expandState] and tells [toggleListener].
 */
class HeroSection(@JvmField var toggleListener: ToggleListener? = null) {

    @JvmField var expandState: ExpandState = ExpandState.Collapsed

    sealed class ExpandState {
        object Expanded : ExpandState()
        object Collapsed : ExpandState()
    }

    /** Shows the card's title for the current state and points the caret up while expanded. */
    fun bindExpandState(text: TextView, caret: ImageView, card: ExpandableImageCard) {
        val expanded = expandState is ExpandState.Expanded
        card.data?.isExpanded = expanded
        text.text = if (expanded) card.data?.expandedTitle else card.data?.collapsedTitle
        caret.rotation = if (expanded) 180f else 0f
    }
}
