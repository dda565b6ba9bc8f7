/*
 * Renders the loyalty screen's list of quilt components, with one view holder kind per component
 * class. getItemViewType returns the hash of each item's exact runtime class, and
 * onCreateViewHolder maps five such hashes to layouts, so only those five classes can be shown.
 * Badge rows load images through the supplied loader, animate their progress, and route claim,
 * badge and title taps back through callbacks and listener classes that receive this adapter. Grid
 * rows nest an IconListAdapter that shares the same loader, widget callback and tracker.
 */
package app.loyalty2

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import analytics.clevertap.QuestsTracker
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners3.MultiClickListener
import app.ui.DebouncedClickListener
import com.alsabex.commonui.views.HeartBeatImageView
import com.alsabex.selfcare.noncircles.ui.velrivel.model.component.LoyaltyProgress
import com.alsabex.selfcare.tw.R
import com.bumptech.glide.RequestManager as ImageLoader
import app.image.ImageLoader as Images
import android.view.animation.AccelerateDecelerateInterpolator as EaseInterpolator
import quilt.GridComponent
import quilt.ImageComponent
import quilt.QuiltComponent
import quilt.TextBadgeComponent
import quilt.TextComponent

class LoyaltyAdapter(
    private val imageLoaderProvider: () -> ImageLoader,
    private val onBadgeClick: (LoyaltyProgress.Data, Int) -> Unit,
    @JvmField val onWidgetClick: (Any, Int) -> Unit,
    @JvmField val instrumentation: QuestsTracker
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by callers; its indexes are the adapter positions, so each change needs a matching
     * notify call.
     */
    val items: MutableList<QuiltComponent> = ArrayList()

    // View types are keyed by the component class
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // Each branch must use the same class hash that getItemViewType returns; a component class
        // without a branch makes this method throw.
        LoyaltyProgress::class.java.hashCode() -> BadgeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loyalty_badge, parent, false))
        TextBadgeComponent::class.java.hashCode() -> TextBadgeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loyalty_badge_2, parent, false))
        TextComponent::class.java.hashCode() -> TwoLineViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_quilt_component_text, parent, false))
        ImageComponent::class.java.hashCode() -> ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_quilt_component_image, parent, false))
        GridComponent::class.java.hashCode() -> GridViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.quilt_wgt_grid_max_four, parent, false))
        else -> throw RuntimeException("")
    }

    override fun getItemViewType(position: Int): Int {
        // Uses the exact runtime class, so a subclass of a listed component gets a different hash
        // and hits the throwing branch.
        return items[position].javaClass.hashCode()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every holder created above extends LoyaltyViewHolder, so this cast holds for each view type
     * that is handled.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LoyaltyViewHolder).bind(items[position])
    }

    abstract class LoyaltyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: QuiltComponent)
    }

    /**
     * Holders are reused, so each bind sets the enabled states, visibility and listeners again for
     * the new item.
     */
    inner class BadgeViewHolder(view: View) : LoyaltyViewHolder(view) {
        private val badgeImage: HeartBeatImageView = view.findViewById(R.id.ivBadge)
        private val title: TextView = view.findViewById(R.id.tvTitle)
        private val rewardImage: ImageView = view.findViewById(R.id.ivReward)
        private val voucherText: TextView = view.findViewById(R.id.tvRewardVoucher)
        private val progressText: TextView = view.findViewById(R.id.tvProgress)
        private val progressBar: ProgressBar = view.findViewById(R.id.pbProgress)
        private val checkImage: ImageView = view.findViewById(R.id.ivCheck)
        private val claimView: View = view.findViewById(R.id.llClaim)

        override fun bind(item: QuiltComponent) {
            val component = item as LoyaltyProgress
            val data = component.data
            imageLoaderProvider.invoke().load(data.tileImage).into(badgeImage)

            title.text = data.title
            imageLoaderProvider.invoke().load(data.rewardImage).into(rewardImage)
            voucherText.text = data.rewardText
            progressText.text = data.progressionText

            // Animates from the bar's current progress to progressionValue over 500 ms;
            // auto-cancel stops any earlier progress animator on the same bar, so a holder bound
            // twice in quick succession runs only one.
            val progressAnimation = ObjectAnimator.ofInt(progressBar, "progress", data.progressionValue)
                .setDuration(500).apply {
                    this.setAutoCancel(true)
                    interpolator = EaseInterpolator()
                }
            progressAnimation.start()

            // Only an Unclaimed badge enables the claim area and voucher text; every other status
            // disables both.
            if (data.status == LoyaltyProgress.Status.Unclaimed) {
                claimView.isEnabled = true
                voucherText.isEnabled = true
            } else {
                claimView.isEnabled = false
                voucherText.isEnabled = false
            }

            if (data.pulse) {
                badgeImage.startHeartBeat()
            }
            // With an info icon, the check image is loaded, shown and given a MultiClickListener,
            // and it is enabled only below full progress: 99 is enabled, 100 is disabled. Without
            // one, the image is hidden.
            checkImage.visibility = data.infoIcon?.let {
                Images.with(checkImage).load(it).into(checkImage)
                checkImage.isEnabled = data.progressionValue < 100
                checkImage.setOnClickListener(MultiClickListener(this@LoyaltyAdapter, item, this, 2))
                View.VISIBLE
            } ?: View.GONE

            // Claim click
            claimView.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    val cmp = item as LoyaltyProgress
                    // The status is read again at click time, and so is adapterPosition, so the
                    // callback gets the row's current position rather than the one it had at bind.
                    if (cmp.data.status == LoyaltyProgress.Status.Unclaimed) {
                        onBadgeClick(cmp.data, adapterPosition)
                    }
                }
            })

            // Badge image taps and title taps go to separate listener classes, each given this
            // adapter, the item and this holder.
            badgeImage.setOnClickListener(LoyaltyItemClickListener(this@LoyaltyAdapter, item, this))

            title.setOnClickListener(LoyaltyItemSecondaryClickListener(this@LoyaltyAdapter, item, this))
        }
    }

    inner class TextBadgeViewHolder(view: View) : LoyaltyViewHolder(view) {
        private val textView: TextView = view.findViewById(R.id.text1)

        override fun bind(item: QuiltComponent) {
            textView.text = (item as TextBadgeComponent).data.text
        }
    }

    inner class TwoLineViewHolder(view: View) : LoyaltyViewHolder(view) {
        private val titleView: TextView
        private val subtitleView: TextView

        init {
            this.titleView = view.findViewById(R.id.tvTitle)
            this.subtitleView = view.findViewById(R.id.tvSubTitle)
        }

        override fun bind(item: QuiltComponent) {
            val data = (item as TextComponent).data
            val title = data.title
            val subtitle = data.subtitle

            titleView.text = title
            // A null title or a null subtitle hides only its own line, so either line can appear
            // alone.
            titleView.visibility = if (title == null) View.GONE else View.VISIBLE

            subtitleView.text = subtitle
            subtitleView.visibility = if (subtitle != null) View.VISIBLE else View.GONE
        }
    }

    inner class ImageViewHolder(view: View) : LoyaltyViewHolder(view) {
        private val imageView: ImageView = view.findViewById(R.id.ivImage)
        override fun bind(item: QuiltComponent) {
            imageLoaderProvider.invoke()
                .load((item as ImageComponent).data?.imageUrl)
                .into(imageView)
        }
    }

    inner class GridViewHolder(view: View) : LoyaltyViewHolder(view) {
        private val adapter: IconListAdapter

        init {
            val recyclerView = view.findViewById<RecyclerView>(R.id.recycler)
            val adapter = IconListAdapter(imageLoaderProvider, onWidgetClick, instrumentation)
            this.adapter = adapter

            // The grid fills the parent width with three columns; nested scrolling is off so the
            // outer list handles the scrolling.
            recyclerView.apply {
                layoutParams
                    .apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    .also {
                        recyclerView.layoutParams = it
                    }

                layoutManager = GridLayoutManager(context, 3)
                this.adapter = adapter
                isNestedScrollingEnabled = false
            }
        }

        /**
         * Replaces the inner list as a whole and redraws it; when the grid has no items list, the
         * inner adapter is left unchanged.
         */
        override fun bind(component: QuiltComponent) {
            (component as GridComponent)
                .data
                .items
                ?.let { items ->
                    with(adapter.items) {
                        clear()
                        addAll(items)
                    }

                    adapter.notifyDataSetChanged()
                }
        }
    }
}
