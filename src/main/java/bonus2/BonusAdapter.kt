/*
 * Feeds a RecyclerView of bonus rows, choosing a header or polling-game layout by each item's id.
 * Both nested holders share the BonusViewHolder base, which lets onBindViewHolder bind either one
 * with the item and the view model. The holders are inner classes so they can reach the fragment's
 * context and inflater.
 */
package bonus2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bonus.BonusItem
import bonus.BonusTitleItem
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.bonus.view.BonusFragmentV2
import com.alsabex.selfcare.v2.bonus.view.BonusMenuEnum
import com.alsabex.selfcare.v2.bonus.view.BonusViewModel
import com.alsabex.selfcare.v2.ecosystem.pg.view.PGView
import adapters.BaseListAdapter

class BonusAdapter(
    private val fragment: BonusFragmentV2,
    private val viewModel: BonusViewModel
) : BaseListAdapter<BonusItem>() {


  override fun getItemCount() = items.size
  /**
   * The item's id serves as the view type, so it must equal a BonusMenuEnum ordinal that
   * onCreateViewHolder handles.
   */
  override fun getItemViewType(position: Int) = items[position].getId()

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(fragment.requireContext())
    return if (viewType == BonusMenuEnum.BONUS_ITEM_TITLE.ordinal) {
      val view = inflater.inflate(R.layout.layout_bonus_header, parent, false)
      BonusHeaderViewHolder(view)
    } else if (viewType == BonusMenuEnum.POLLING_GAME.ordinal) {
      val view = inflater.inflate(R.layout.layout_bonus_game, parent, false)
      BonusGameViewHolder(view)
    } else {
      throw IllegalStateException("")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // This unchecked cast holds because both holders created above extend
    // BonusViewHolder<BonusItem, BonusViewModel>.
    holder as BonusViewHolder<BonusItem, BonusViewModel>
    holder.bind(items[position], viewModel)
  }

  abstract class BonusViewHolder<T, K>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: T, model: K)

  }

  inner class BonusHeaderViewHolder(view: View) :
      BonusViewHolder<BonusItem, BonusViewModel>(view) {

    private val header = view.findViewById<TextView>(R.id.bonus_header)

    override fun bind(item: BonusItem, model: BonusViewModel) {
      // Only title-type items reach this holder, so the cast to BonusTitleItem holds for them; any
      // other item would throw ClassCastException.
      item as BonusTitleItem
      // itemId is used as a string resource id.
      header.text = fragment.requireContext().getString(item.itemId)
    }
  }

  inner class BonusGameViewHolder(view: View) :
      BonusViewHolder<BonusItem, BonusViewModel>(view) {

    private val pollingGameLayout = view.findViewById<LinearLayout>(R.id.polling_game_layout)

    override fun bind(item: BonusItem, model: BonusViewModel) {
      // A new PGView and poll card are built on every bind, and loadPolls is started before the
      // card's view is attached.
      val view = PGView(fragment.requireContext(), fragment, fragment)
      val card = view.PollCardWidget()
      view.loadPolls()
      // Clearing first keeps a rebound holder from stacking a second card under the first.
      pollingGameLayout.removeAllViews()
      pollingGameLayout.addView(
          card.getView(null, fragment.layoutInflater, pollingGameLayout)
      )
    }
  }


}
