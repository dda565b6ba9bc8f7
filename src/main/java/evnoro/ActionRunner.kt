package evnoro

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.asset.QuiltDataSource
import app.feed.cards.CardListCard
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.tw.R

/**
 * The action rows of a card list: one button per item, whose tap sends the item's action to
 * [callbacks]. The owner sets [items] and then notifies.
 */
class ActionRunner(private val callbacks: QuiltDataSource) : RecyclerView.Adapter<ActionRunner.ActionViewHolder>() {

    var items: List<CardListCard.ActionItem> = listOf()

    class ActionViewHolder(val button: Button, root: ViewGroup) : RecyclerView.ViewHolder(root) {
        companion object {
            /** Class-init marker Java dispatchers read. */
            const val VIEW_TYPE = 0
        }
    }

    /** Runs a tapped tile's action; it goes to [callbacks]. */
    fun interface Interceptor {
        fun execute(action: Action?)
    }

    @JvmField val interceptor = Interceptor { callbacks.sendAction(it) }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_quilt_component_tile_button_secondary, parent, false) as ViewGroup
        return ActionViewHolder(root.findViewById(R.id.button), root)
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        val item = items[position]
        holder.button.text = item.title
        holder.button.setOnClickListener { callbacks.sendAction(item.action) }
    }
}
