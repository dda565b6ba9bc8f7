/*
 * Renders leaderboard rows in a RecyclerView and styles each row by its rank. Colours and the
 * colour array are read from resources on the first onCreateViewHolder call and kept in fields
 * that every holder's bind reads, so bind relies on a holder having been created first. Ranks 1 to
 * 3 get a coloured avatar border and a filled rank badge, with colours taken from the array or
 * from the default border colour when the array is too short. Other ranks get the default border,
 * no badge and regular text.
 */
package leaderboard2

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.dashboard5.FileShareUtils
import app.databinding.ItemLeaderListBinding
import app.ui.binding.BindingListAdapter
import app.ui.binding.BindingViewHolder
import com.alsabex.selfcare.tw.R
import leaderboard.Leader

class LeaderboardAdapter : BindingListAdapter<Any>() {

    /**
     * Null until the first onCreateViewHolder, and this null check is what makes that call load
     * all four resource values together.
     */
    private var whiteColor: Int? = null
    private var textColor: Int? = null
    private var borderColor: Int? = null
    /**
     * The typefaces and the stroke width are read once, when the adapter is built, and then shared
     * by every row.
     */
    private val boldTypeface = FileShareUtils.getTypeface(true)
    private val regularTypeface = FileShareUtils.getTypeface(false)
    private val strokeWidth = FileShareUtils.getBorderWidth()
    /**
     * Indexed by rank minus one for the top three ranks. It is only set in onCreateViewHolder, so
     * reading it before any holder exists throws.
     */
    private lateinit var borderColorResArray: IntArray

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The resources come from the first parent's context and are not reloaded for later
        // parents.
        if (whiteColor == null) {
            whiteColor = parent.context.resources.getColor(R.color.white)
            textColor = parent.context.resources.getColor(R.color.circlesText_01)
            borderColor = parent.context.resources.getColor(R.color.avatar_border)
            borderColorResArray = parent.context.resources.getIntArray(R.array.leaderboard_color_array)
        }

        val binding = DataBindingUtil.inflate<ItemLeaderListBinding>(LayoutInflater.from(parent.context), R.layout.item_leader_list, parent, false)
        return LeaderboardViewHolder(binding)
    }

    inner class LeaderboardViewHolder(binding: ItemLeaderListBinding) : BindingViewHolder<Any>(binding) {

        override fun bind(item: Any) {
            // Items are cast to Leader, so any other item type in the list throws
            // ClassCastException.
            val leader = item as Leader
            val rank = leader.rank
            val b = binding as ItemLeaderListBinding
            if (rank != null) {
                // The top three ranks get their own highlight colours
                if (rank <= 3) {
                    // Example: rank 2 with a three-entry array uses index 1. With a one-entry
                    // array, rank 2 falls back to borderColor.
                    val color = if (borderColorResArray.size > rank - 1) borderColorResArray[rank - 1] else borderColor
                    // mutate() gives this view its own drawable state, so changing the stroke does
                    // not spread to other views that share the same background.
                    var shape = b.avatarFrame.background.mutate() as GradientDrawable
                    if (color != null) {
                        shape.setStroke(strokeWidth, color)
                    }
                    b.avatarFrame.background = shape
                    b.avatarFrame.visibility = View.VISIBLE
                    b.leaderName.typeface = boldTypeface
                    // The background is reset from the resource before it is mutated and
                    // recoloured, because the else branch sets it to null on recycled rows.
                    b.rankBadge.setBackgroundResource(R.drawable.circle_shape_yellow)
                    shape = b.rankBadge.background.mutate() as GradientDrawable
                    shape.setColor(color!!)
                    b.rankBadge.background = shape
                    b.rankText.setTextColor(whiteColor!!)
                    b.rankText.typeface = FileShareUtils.getTypeface(true)
                    b.rankText.textSize = 18f
                } else {
                    b.leaderName.typeface = regularTypeface
                    var shape = b.avatarFrame.background.mutate() as GradientDrawable
                    borderColor?.let { shape.setStroke(strokeWidth, it) }
                    b.avatarFrame.background = shape
                    // Clearing the badge undoes the top-three styling when a recycled row is
                    // rebound to a lower rank.
                    b.rankBadge.background = null
                    b.rankText.textSize = 14f
                    b.rankText.setTextColor(textColor!!)
                    b.rankText.typeface = regularTypeface
                }
            }
        }
    }
}
