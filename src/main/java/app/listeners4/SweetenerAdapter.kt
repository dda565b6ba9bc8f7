/*
 * Shows the rows of a manage screen in a RecyclerView, with one layout per ManageItem kind.
 * getItemViewType turns each item class into a code from 5 to 10, onCreateViewHolder inflates the
 * layout for that code, and onBindViewHolder hands the item to the holder's bind, which casts it
 * back to the concrete class. The two when blocks must stay in step, because a code that inflates
 * the wrong holder makes that cast throw ClassCastException. The holders are inner classes, so
 * they can read the adapter's elevation values and pass the adapter to their click listeners along
 * with the item and an integer.
 */
package app.listeners4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.listeners3.ButtonClickListener
import app.listeners4.InfiniteManageModel.ActivateItem
import app.listeners4.InfiniteManageModel.DeactivateItem
import app.listeners4.InfiniteManageModel.HeaderItem
import app.listeners4.InfiniteManageModel.ManageItem
import app.listeners4.InfiniteManageModel.PopupInfo
import app.listeners4.InfiniteManageModel.RewardsType1Item
import app.listeners4.InfiniteManageModel.RewardsType2Item
import app.listeners4.InfiniteManageModel.TitleItem
import app.ui.listener.ActionClickListener
import app.ui.listener.DispatchClickListener as CardClickListener
import com.alsabex.selfcare.tw.R
import app.image.ImageLoader
import analytics.AnalyticsLogger
import com.bumptech.glide.request.RequestOptions

class SweetenerAdapter(
    var items: ArrayList<ManageItem>,
    @JvmField val listener: ItemActionListener,
    @JvmField val context: Context,
    ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are passed straight to cardElevation with no dp conversion: an enabled card uses 8f
     * and a locked one uses 2f.
     */
    val defaultElevation = 8f
    val lockedElevation = 2f

    interface ItemActionListener {
        fun onPopupAction(popupInfo: PopupInfo, action: String)
    }

    /**
     * The list is read on each call, so after reassigning items or changing its contents the
     * adapter still has to be notified before RecyclerView redraws.
     */
    override fun getItemCount() = items.size

    /**
     * For example, a RewardsType2Item at this position yields 8. Any other ManageItem
     * implementation yields 0, which onCreateViewHolder answers with EmptyViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when(item){
            is HeaderItem -> 5
            is TitleItem -> 6
            is RewardsType1Item -> 7
            is RewardsType2Item -> 8
            is ActivateItem -> 9
            is DeactivateItem -> 10
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created below extends BaseViewHolder, so this cast holds as long as
        // onCreateViewHolder only returns those classes.
        val holder = holder as BaseViewHolder
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            5 -> {
                // attachToRoot is false because RecyclerView adds the view itself; parent is still
                // given so that the layout's params resolve against it.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_sweetner_header, parent, false)
                HeaderViewHolder(view)
            }
            6 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_sweetner_title, parent, false)
                TitleViewHolder(view)
            }
            7 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_sweetner_rewards_type_1, parent, false)
                RewardsType1ViewHolder(view)
            }
            8 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_sweetner_rewards_type_2, parent, false)
                RewardsType2ViewHolder(view)
            }
            9 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_sweetner_activate, parent, false)
                ActivateViewHolder(view)
            }
            10 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_sweetner_deactivate, parent, false)
                DeactivateViewHolder(view)
            }
            else -> {
                // A bare View with no content fills rows whose type is unknown, so nothing is
                // inflated for them.
                EmptyViewHolder(View(parent.context))
            }
        }
    }

    inner class EmptyViewHolder(view:View): BaseViewHolder(view){
        override fun bind(item: ManageItem) {
            item as? DeactivateItem
        }
    }
    inner class HeaderViewHolder(view: View) : BaseViewHolder(view) {
        val backgroundImage = view.findViewById<ImageView>(R.id.iv_background_header)

        override fun bind(item: ManageItem) {
            val headerItem = item as HeaderItem
            // With a null imgUrl no load starts, and the ImageView keeps whatever it last showed.
            headerItem.imgUrl?.let {
                ImageLoader.with(backgroundImage).load(it).centerCrop()
                    .apply(RequestOptions().placeholder(R.drawable.ic_discover_more_toolbar_bg)).into(backgroundImage)
            }
        }
    }
    inner class TitleViewHolder(view: View): BaseViewHolder(view){
        val termsText = view.findViewById<TextView>(R.id.tvTerms)
        val linkText = view.findViewById<TextView>(R.id.tvLink)

        override fun bind(item: ManageItem) {
            val titleItem = item as TitleItem
            // A null labelTitle leaves the TextView empty.
            termsText.setText(titleItem.labelTitle)
            linkText.setText(titleItem.linkTitle)
            // The listener is rebuilt on every bind, so a recycled row dispatches with the item it
            // now shows.
            linkText.setOnClickListener(DispatchClickListener(this@SweetenerAdapter, titleItem, 0))
        }
    }
    inner class RewardsType1ViewHolder(view: View): BaseViewHolder(view){
        val icon: ImageView = itemView.findViewById(R.id.ivIcon)
        val title: TextView = itemView.findViewById(R.id.tvTitle)
        val description: TextView = itemView.findViewById(R.id.tvDesc)
        val status: TextView = itemView.findViewById(R.id.tvStatus)
        val card: CardView = itemView.findViewById<CardView>(R.id.parentCard)
        val disabledOverlay: FrameLayout = itemView.findViewById(R.id.disabledUi)

        override fun bind(item: ManageItem) {
            val rewardsItem = item as RewardsType1Item
            ImageLoader.with(icon).load(rewardsItem.imgUrl).apply(RequestOptions().placeholder(R.drawable.image_placeholder)).centerCrop().into(icon)
            title.setText(rewardsItem.title)
            description.setText(rewardsItem.subtitle)
            status.setText(rewardsItem.redirectText)
            // The status picks the card's look: "activated" or "read_only" gives elevation 8f with
            // the overlay gone, and "locked" gives 2f with the overlay shown. Any other value,
            // null included, leaves the elevation and overlay as the view's previous bind set
            // them.
            when (rewardsItem.status) {
                "activated", "read_only" -> {
                    card.cardElevation = defaultElevation
                    disabledOverlay.visibility = View.GONE
                }
                "locked" -> {
                    card.cardElevation = lockedElevation
                    disabledOverlay.visibility = View.VISIBLE
                }
            }
        }
    }
    inner class RewardsType2ViewHolder(view: View): BaseViewHolder(view){
        val icon: ImageView = itemView.findViewById(R.id.ivIcon)
        val title: TextView = itemView.findViewById(R.id.tvTitle)
        val description: TextView = itemView.findViewById(R.id.tvDesc)
        val nextIcon: ImageView = itemView.findViewById(R.id.imageNext)
        val card: CardView = itemView.findViewById<CardView>(R.id.parentCard)
        val disabledOverlay: FrameLayout = itemView.findViewById(R.id.disabledUi)

        override fun bind(item: ManageItem) {
            val rewardsItem = item as RewardsType2Item
            ImageLoader.with(icon).load(rewardsItem.imgUrl).apply(RequestOptions().placeholder(R.drawable.image_placeholder)).centerCrop().into(icon)
            title.setText(rewardsItem.title)
            description.setText(rewardsItem.subtitle)

            // The listener is cleared first because holders are reused: without this step, a row
            // last bound as activated and now locked or read-only would still respond to taps.
            // Only the activated branch sets a listener again.
            card.setOnClickListener(null)
            // For example, status "locked" shows the overlay and a lock icon at 2f, and
            // "activated" shows the arrow icon at 8f. Any value outside the three branches changes
            // nothing.
            when (rewardsItem.status) {
                "locked" ->{
                    card.cardElevation = lockedElevation
                    disabledOverlay.visibility = View.VISIBLE
                    nextIcon.visibility = View.VISIBLE
                    ImageLoader.with(nextIcon).load(R.drawable.ic_lock_blue).centerCrop().into(nextIcon)
                }

                "activated" -> {
                    card.cardElevation = defaultElevation
                    disabledOverlay.visibility = View.GONE
                    nextIcon.visibility = View.VISIBLE
                    ImageLoader.with(nextIcon).load(R.drawable.ic_next_gray).centerCrop().into(nextIcon)

                    card.setOnClickListener(CardClickListener(this@SweetenerAdapter, rewardsItem, 3))
                }

                "read_only" -> {
                    card.cardElevation = defaultElevation
                    disabledOverlay.visibility = View.GONE
                    // INVISIBLE hides the icon but keeps its space in the layout, unlike GONE.
                    nextIcon.visibility = View.INVISIBLE
                }
            }
        }
    }
    inner class ActivateViewHolder(view: View): BaseViewHolder(view){
        val termsText = view.findViewById<TextView>(R.id.tvTerms)
        val linkText = view.findViewById<TextView>(R.id.tvLink)

        override fun bind(item: ManageItem) {
            val activateItem = item as ActivateItem
            // title is a non-null String, so the let always runs and the text is whatever
            // AnalyticsLogger.fromHtml returns for it; subtitle is shown as given.
            termsText.text = activateItem.title?.let { AnalyticsLogger.fromHtml(it) }
            linkText.text = activateItem.subtitle
            // The tap goes on the title text rather than the link, with the adapter, the item and
            // 2 handed to the listener.
            termsText.setOnClickListener(ActionClickListener(activateItem, this@SweetenerAdapter, 2))
        }
    }
    inner class DeactivateViewHolder(view: View): BaseViewHolder(view){
        val termsText = view.findViewById<TextView>(R.id.tvTerms)

        override fun bind(item: ManageItem) {
            val deactivateItem = item as DeactivateItem
            termsText.text = deactivateItem.labelTitle
            // The listener is replaced on each bind, so a reused row reports its current
            // DeactivateItem.
            termsText.setOnClickListener(ButtonClickListener(deactivateItem, this@SweetenerAdapter, 2))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
