/*
 * Binds a list of ReferralItem rows into a RecyclerView, and each kind of row gets its own layout
 * and view holder. getItemViewType turns an item's ReferralsEnum into its ordinal, and
 * onCreateViewHolder maps ordinals 0 to 5 onto six inner holders. onBindViewHolder then hands the
 * item and the shared viewModel to that holder's bind. Each holder checks the item's concrete
 * class with a safe cast and fills its views only when the class, and in most cases its data,
 * match. Click handlers are rebuilt on each bind from the adapter itself, the row's data and an
 * integer argument.
 */
package app.referrals.ui

import app.ui.listener.ActionClickListener
import adapters.BaseListAdapter
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.callbacks6.ContentClickListener
import app.discover.carousel.ClickDispatcher
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel
import leaderboard.LeaderboardClickListener
import app.ui.listeners2.ClickActionListener
import referrals.DescriptionItem
import referrals.LeaderboardItem
import referrals.ReferralCodeItem
import referrals.RewardItem
import referrals.SummaryItem
import app.soltavia.views.ActionClickListener as RewardClickListener

/**
 * context may be null and is only used to obtain a LayoutInflater; viewModel is passed unchanged
 * into every bind call.
 */
class ReferralsAdapter(
    val context: Context?,
    @JvmField val viewModel: ReferralsViewModel
) : BaseListAdapter<ReferralItem>() {

    /**
     * Counts every entry of the base adapter's items list; no extra header or footer rows are
     * added.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The ordinal ties view types to the declaration order of ReferralsEnum, so reordering or
     * inserting constants changes which holder a row gets; for example, an item whose getItem()
     * returns the constant with ordinal 4 is laid out by LeaderboardViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].getItem().ordinal
    }

    // View types are the ordinals returned by getItemViewType
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Every case inflates with attachToRoot false, because RecyclerView attaches the returned
        // view to parent itself.
        return when (viewType) {
            0 -> {
                ReferralSummaryViewHolder(inflater.inflate(R.layout.layout_referral_summary_item, parent, false))
            }
            1 -> {
                RewardViewHolder(inflater.inflate(R.layout.layout_referral_reward_item, parent, false))
            }
            2 -> {
                ReferredViewHolder(inflater.inflate(R.layout.layout_referred_item, parent, false))
            }
            3 -> {
                ReferSummaryViewHolder(inflater.inflate(R.layout.layout_referral_refer_summary, parent, false))
            }
            4 -> {
                LeaderboardViewHolder(inflater.inflate(R.layout.layout_referal_leader_board_item, parent, false))
            }
            5 -> {
                DescriptionViewHolder(inflater.inflate(R.layout.layout_referral_description, parent, false))
            }
            else -> {
                // Any ordinal other than 0 to 5 has no layout here and fails at creation with an
                // empty message.
                throw IllegalStateException("")
            }
        }
    }

    /**
     * The cast holds because every holder created above extends BaseViewHolder<ReferralItem,
     * ReferralsViewModel>; generics are erased at runtime, so only the holder's class is actually
     * checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<ReferralItem, ReferralsViewModel>).bind(items[position], viewModel)
    }

    /**
     * Inner so that subclasses can pass this@ReferralsAdapter to their click listeners; T is the
     * item type and K the view model type handed to bind.
     */
    abstract inner class BaseViewHolder<T, K>(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        abstract fun bind(item: T, viewModel: K)
    }

    inner class ReferralSummaryViewHolder(view: View) :
        BaseViewHolder<ReferralItem, ReferralsViewModel>(view) {
        /**
         * The title id is resolved from zendesk.chat.R, while the other ids in this holder come
         * from the app's own R class.
         */
        val title = view.findViewById<TextView>(zendesk.chat.R.id.title)
        val referralCode = view.findViewById<TextView>(R.id.referral_code)
        val enableReferralEdit: ImageView = view.findViewById(R.id.enable_referral_edit)
        val shareButton: Button = view.findViewById(R.id.share_button)
        /**
         * Unlike the other holders, data is read here without a null check; both listeners are
         * replaced on every bind, so a recycled view never keeps the previous row's data.
         */
        override fun bind(item: ReferralItem, viewModel: ReferralsViewModel) {
            (item as? ReferralCodeItem)?.let { referralCodeItem ->
                referralCodeItem.data.let { referralCodeSummary ->
                    title.text = referralCodeSummary.title
                    referralCode.text = referralCodeSummary.referralCode
                    shareButton.text = referralCodeSummary.magicLinkButtonTitle
                    shareButton.setOnClickListener(ClickDispatcher(this@ReferralsAdapter, referralCodeSummary, 7))
                    enableReferralEdit.setOnClickListener(ClickActionListener(this@ReferralsAdapter, referralCodeSummary, 9))
                    // INVISIBLE rather than GONE keeps the edit icon's space in the layout when
                    // editing is not allowed.
                    if (referralCodeSummary.isEditable) {
                        enableReferralEdit.visibility = View.VISIBLE
                    } else {
                        enableReferralEdit.visibility = View.INVISIBLE
                    }

                }
            }
        }
    }

    inner class RewardViewHolder(view: View) : BaseViewHolder<ReferralItem, ReferralsViewModel>(view) {
        val title = view.findViewById<TextView>(zendesk.chat.R.id.title)
        val shareButton: Button = view.findViewById(R.id.share_button)
        val subTitle = view.findViewById<TextView>(R.id.sub_title)
        /**
         * Binds only when the item is a RewardItem with non-null data; the button label comes from
         * the nested broadcastButton's title.
         */
        override fun bind(item: ReferralItem, viewModel: ReferralsViewModel) {
            (item as? RewardItem)?.let { rewardItem ->
                rewardItem.data?.let { rewardSummary ->
                    title.text = rewardSummary.title
                    subTitle.text = rewardSummary.subtitle
                    shareButton.text = rewardSummary.broadcastButton.title
                    // RewardClickListener is the import alias of
                    // app.soltavia.views.ActionClickListener, a different class from the
                    // ActionClickListener used in ReferredViewHolder.
                    shareButton.setOnClickListener(RewardClickListener(
                        this@ReferralsAdapter,
                        rewardSummary,
                        7
                    ))
                }
            }
        }
    }

    inner class ReferredViewHolder(view: View) : BaseViewHolder<ReferralItem, ReferralsViewModel>(view) {
        val title = view.findViewById<TextView>(zendesk.chat.R.id.title)
        val description = view.findViewById<TextView>(R.id.description)
        val subTitle = view.findViewById<TextView>(R.id.sub_title)
        val layout = view.findViewById<ConstraintLayout>(R.id.layout)
        /**
         * Accepts SummaryItem, the same class that ReferSummaryViewHolder binds; which of the two
         * renders an item depends only on the ordinal it reports, 2 for this holder and 3 for that
         * one.
         */
        override fun bind(item: ReferralItem, viewModel: ReferralsViewModel) {
            (item as? SummaryItem)?.let { summaryItem ->
                summaryItem.data?.let { referredFriendsSummary ->
                    title.text = referredFriendsSummary.title
                    subTitle.text = referredFriendsSummary.subtitle
                    description.text = referredFriendsSummary.description
                    // The whole row layout is the click target, not a single button.
                    layout.setOnClickListener(ActionClickListener(
                        this@ReferralsAdapter,
                        referredFriendsSummary,
                        7
                    ))
                }
            }
        }
    }

    inner class ReferSummaryViewHolder(view: View) :
        BaseViewHolder<ReferralItem, ReferralsViewModel>(view) {
        val title = view.findViewById<TextView>(zendesk.chat.R.id.title)
        val description = view.findViewById<TextView>(R.id.description)
        val subTitle = view.findViewById<TextView>(R.id.sub_title)
        /**
         * Fills the same three fields as ReferredViewHolder but sets no click listener, so this
         * row only shows text.
         */
        override fun bind(item: ReferralItem, viewModel: ReferralsViewModel) {
            (item as? SummaryItem)?.let { summaryItem ->
                summaryItem.data?.let { referredFriendsSummary ->
                    title.text = referredFriendsSummary.title
                    subTitle.text = referredFriendsSummary.subtitle
                    description.text = referredFriendsSummary.description
                }
            }
        }
    }

    inner class LeaderboardViewHolder(view: View) : BaseViewHolder<ReferralItem, ReferralsViewModel>(view) {
        val container = view.findViewById<ConstraintLayout>(R.id.constraint_layout)
        val title = view.findViewById<TextView>(zendesk.chat.R.id.title)
        val rank = view.findViewById<TextView>(R.id.rank)
        val subTitle = view.findViewById<TextView>(R.id.sub_title)
        val secondaryDescription = view.findViewById<TextView>(R.id.leaderboard_secondary_desc)

        override fun bind(item: ReferralItem, viewModel: ReferralsViewModel) {
            (item as? LeaderboardItem)?.let { leadBoardItem ->
                leadBoardItem.data?.let { leadBoardData ->
                    container.setOnClickListener(LeaderboardClickListener(this@ReferralsAdapter, leadBoardData, 6))
                    title.text = leadBoardData.title
                    // A null or blank rank hides the view without clearing its text, and the else
                    // branch sets VISIBLE again because a recycled holder may have been hidden by
                    // an earlier row; for example, rank "" is hidden and rank "3" shows 3.
                    if(leadBoardData.rank.isNullOrBlank()) {
                        rank.visibility = View.INVISIBLE
                    } else {
                        rank.text = leadBoardData.rank
                        rank.visibility = View.VISIBLE
                    }
                    subTitle.text = leadBoardData.subtitle
                    secondaryDescription.text = leadBoardData.description
                }
            }
        }
    }

    inner class DescriptionViewHolder(view: View) : BaseViewHolder<ReferralItem, ReferralsViewModel>(view) {
        val description = view.findViewById<TextView>(R.id.description)
        val termsConditionText = view.findViewById<TextView>(R.id.terms_condition_text)

        override fun bind(item: ReferralItem, viewModel: ReferralsViewModel) {
            (item as? DescriptionItem)?.let { descriptionItem ->
                (descriptionItem.titleDescription ?: "").let {
                    // A null titleDescription becomes an empty string; on API 24 (N) and above the
                    // overload with FROM_HTML_MODE_LEGACY is used, while older releases only offer
                    // the single-argument form.
                    description.text = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){ Html.fromHtml(it,Html.FROM_HTML_MODE_LEGACY)}else{Html.fromHtml(it)}
                }
                // Terms text, underline and click handler are applied only when data is non-null.
                descriptionItem.data?.let {termsConditionItem ->
                    termsConditionText.text = termsConditionItem.title
                    // The underline is set through the TextView's Paint flag rather than a span,
                    // so it covers the whole text.
                    termsConditionText.paint.isUnderlineText = true
                    termsConditionText.setOnClickListener(ContentClickListener(this@ReferralsAdapter, termsConditionItem, 3))
                }

            }
        }
    }

    companion object {
        /** Class-init marker Java dispatchers read for the referral rows (inner holders cannot hold constants). */
        const val viewType = 0
    }
}
