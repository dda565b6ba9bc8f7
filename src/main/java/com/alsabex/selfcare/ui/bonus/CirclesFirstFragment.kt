/*
 * Shows the Golden Circle screen: a list with one header row, then the affected addons, then the
 * perks, plus a purchase button exposed to outside code. Loading starts in onDismiss, which
 * requests circle details, the account and the plans in parallel, combines them into one value and
 * passes the result or the error to one of two consumer objects built with this fragment.
 * GoldenCircleAdapter maps each position to a header, addon or perk and picks a row layout for
 * each kind, with HeaderDetails holding the header row's data. formatPrice turns a PriceModel into
 * a rounded price string.
 */
package com.alsabex.selfcare.ui.bonus

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.e0_2
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.CustomizeDataCombiner
import com.alsabex.api.model.account.PriceModel
import com.alsabex.selfcare.repo.network.GoldenCircleDetailsGetResponse
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.datetime.DateFormatter
import com.alsabex.selfcare.ui.bonus.GoldenCircleAddonClickListener as LeaderboardClickListener
import app.mapper.MappingFunction
import app.mapper.ResponseMapper3
import app.mapper.ResultHandler
import app.mapper.SingleRequestHelper
import app.observer.LoaderLock
import org.koin.android.ext.android.inject
import app.data.db.CirclesPredicates
import app.insurance.data.UserPreferences
import io.reactivex.Single
import transformers.PlansDataCombiner
import java.util.Date

class CirclesFirstFragment : BaseFragment(), BaseFragment.DismissCallback {

    /**
     * Only its api is used here; it supplies the three calls combined in onDismiss.
     */
    val viewModel by inject<SingleRequestHelper>()

    /**
     * Assigned in onCreateView; reading it earlier, including through the list getter at the end,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * Null until onCreateView runs; the purchase getter at the end dereferences it with !!, so
     * reading that getter earlier throws.
     */
    private var purchaseButton: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.circles_first_fragment, container, false)

        recyclerView = view.findViewById(R.id.circles_first_fragment_list)
        purchaseButton = view.findViewById(R.id.circles_first_fragment_purchase)
        recyclerView.layoutManager =
            LinearLayoutManager(context)
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        // The fragment's root view is whatever createLayout returns, not the inflated layout
        // itself, so the list has to be configured before this call.
        return createLayout(inflater, view, container, true, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resetLoadingState()
    }

    /**
     * Every call issues a new set of the three requests, so each dismissal triggers a full reload.
     */
    override fun onDismiss() {
        // The three requests are zipped and delivered together on the main thread
        val scheduler = io.reactivex.schedulers.Schedulers.io()
        // Single.zip waits until all three sources succeed before CirclesPredicates.THIRD_PLAN
        // combines their values; if any one fails, the zip fails and only the second consumer
        // runs. The account and plans calls are subscribed on the IO scheduler.
        Single.zip(
            e0_2.d(3L, viewModel.api.getGoldenCircleDetails()),
            viewModel.api.getAccount().compose(CustomizeDataCombiner.INSTANCE).map(ResponseMapper3.PAYLOAD_DATA).subscribeOn(
                scheduler
            ),
            viewModel.api.getPlans().compose(PlansDataCombiner)
                .map(MappingFunction.jsonArrayMapper).subscribeOn(scheduler), CirclesPredicates.THIRD_PLAN
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(LoaderLock(this, 4), ResultHandler(this, 5))
    }

    /**
     * isYearlyPrice picks yearlyPrice over value, and Math.round rounds half up to a Long, so a
     * yearlyPrice of 119.5 with symbol "$" gives "$120" followed by the per_year string; a null
     * model gives the not_available string.
     */
    fun formatPrice(priceModel: PriceModel?, isYearlyPrice: Boolean): String {
        var price = getString(R.string.not_available)
        if (priceModel != null) {
            val priceValue: Double = if (isYearlyPrice) priceModel.yearlyPrice else priceModel.value
            val roundedPrice = Math.round(priceValue)

            price = (if (priceValue < 0) "-" else "") + priceModel.currencySymbol + roundedPrice +
                    getString(R.string.per_year)
        }

        return price
    }

    /**
     * The ordinals act as the view-type ids shared by getItemViewType and onCreateViewHolder,
     * which both read them from this enum and so stay in step if the constants are reordered.
     */
    enum class ViewTypes {
        ADDON,
        PERKS,
        HEADER
    }

    /**
     * getItemCount and getItem must agree on the layout of exactly one header, then every addon,
     * then every perk.
     */
    inner class GoldenCircleAdapter(
        val header: HeaderDetails,
        val addons: List<GoldenCircleDetailsGetResponse.AffectedAddon>,
        val perks: List<GoldenCircleDetailsGetResponse.Perk>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemViewType(position: Int): Int {
            // A null item, which getItem returns for any position outside the list, falls to else
            // and is treated as a perk row.
            return when (getItem(position)) {
                is GoldenCircleDetailsGetResponse.AffectedAddon -> ViewTypes.ADDON.ordinal
                is String -> ViewTypes.PERKS.ordinal
                is HeaderDetails -> ViewTypes.HEADER.ordinal
                else -> ViewTypes.PERKS.ordinal
            }
        }

        override fun getItemCount(): Int {
            return addons.size + 1 + perks.size
        }

        /**
         * Unknown view types also get a perk row, so a holder is returned for every id.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                ViewTypes.HEADER.ordinal -> HeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.circles_first_fragment_header_listitem, parent, false
                    )
                )
                ViewTypes.ADDON.ordinal -> AddonViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.circles_first_fragment_addon_listitem, parent, false
                    )
                )
                ViewTypes.PERKS.ordinal -> PerkViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.circles_first_fragment_perks_listitem, parent, false
                    )
                )
                else -> PerkViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.circles_first_fragment_perks_listitem, parent, false
                    )
                )
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each branch binds only when the holder kind and the safe-cast item match; on a
            // mismatch the row is left as it was.
            val item = getItem(position)

            if (holder is AddonViewHolder) {
                (item as? GoldenCircleDetailsGetResponse.AffectedAddon)?.let { addon ->

                    val addonViewHolder = holder as AddonViewHolder

                    addonViewHolder.titleView.text = addon.title
                    addonViewHolder.descriptionView.text = addon.getDescription()

                    // Rows without a deeplink get no click listener set here.
                    if (addon.getDeeplink() != null) {
                        holder.itemView.setOnClickListener(
                            LeaderboardClickListener(this@CirclesFirstFragment,
                                addon
                            )
                        )
                    }

                    // The icon follows the UserPreferences singleton rather than the header's
                    // isGoldenCirclesUser flag: members see a gray next arrow, others a green
                    // check.
                    if (UserPreferences.getInstance()
                            .isGoldenCircleUser
                    ) {
                        addonViewHolder.nextIcon.setImageResource(R.drawable.ic_next_gray)
                    } else {
                        addonViewHolder.nextIcon.setImageResource(R.drawable.ic_check_green)
                    }
                }
            } else if (holder is PerkViewHolder) {
                (item as? GoldenCircleDetailsGetResponse.Perk)?.let { perk ->

                    val perksViewHolder = holder as PerkViewHolder
                    perksViewHolder.titleView.text = perk.title
                    perksViewHolder.descriptionView.text = perk.getDescription()
                }
            } else if (holder is HeaderViewHolder) {
                (item as? HeaderDetails)?.let { header ->

                    val headerViewHolder = holder as HeaderViewHolder
                    headerViewHolder.bannerTitleView.text = header.bannerTitle
                    // With an expiry the row reads "Active until" followed by the date in dd MMM
                    // yyyy form; without one the view is hidden and its text cleared.
                    headerViewHolder.bannerExpiryView.text =
                        if (header.bannerExpiry != null) "Active until " +
                            DateFormatter.format(header.bannerExpiry, false, "dd MMM yyyy")
                        else {
                            holder.bannerExpiryView.visibility = View.GONE
                            ""
                        }

                    // Null or blank details hide the row; the text is still assigned, so a null
                    // replaces any earlier value.
                    holder.detailsView.visibility = if (!header.details.isNullOrBlank()) View.VISIBLE else View.GONE
                    holder.detailsView.text = header.details

                    // Members get centered content with the currently and member texts and the
                    // expiry row shown; others get start-aligned content with those two texts
                    // hidden, and the expiry row keeps the visibility set above.
                    if (header.isGoldenCirclesUser) {
                        headerViewHolder.centerLayout.gravity = Gravity.CENTER_HORIZONTAL
                        headerViewHolder.currentlyText.visibility = View.VISIBLE
                        headerViewHolder.memberText.visibility = View.VISIBLE
                        headerViewHolder.bannerExpiryView.visibility = View.VISIBLE
                    } else {
                        headerViewHolder.centerLayout.gravity = Gravity.START
                        headerViewHolder.currentlyText.visibility = View.GONE
                        headerViewHolder.memberText.visibility = View.GONE
                    }

                }
            }
        }

        // Position 0 is the header, followed by the addons and then the perks
        fun getItem(position: Int): Any? {
            // Example: with 2 addons and 3 perks, addonsSize is 3 and perksSize is 6; positions 1
            // and 2 read addons[0] and addons[1], positions 3 to 5 read perks[0] to perks[2], and
            // 6 or more, or a negative position, gives null.
            val addonsSize = addons.size + 1
            val perksSize = addonsSize + perks.size

            if (position == 0) return header
            if (position > 0 && position < addonsSize) return addons[position - 1]
            if (addonsSize <= position && position < perksSize) return perks[position - addons.size - 1]

            return null
        }

        /**
         * Child views are looked up once, when the holder is created; each id must exist in the
         * inflated layout, or the non-null property check throws.
         */
        inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val bannerTitleView: TextView = view.findViewById(R.id.circles_first_fragment_header_listitem_banner_title)
            val bannerExpiryView: TextView = view.findViewById(R.id.circles_first_fragment_header_listitem_banner_expiry)
            val detailsView: TextView = view.findViewById(R.id.circles_first_fragment_header_listitem_details)
            val centerLayout: RelativeLayout = view.findViewById(R.id.goldencircle_relative_center)
            val currentlyText : TextView = view.findViewById(R.id.circles_first_fragment_header_listitem_banner_currently_text)
            val memberText: TextView = view.findViewById(R.id.circles_first_fragment_header_listitem_member_text)
         }

        inner class AddonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val titleView: TextView = view.findViewById(R.id.circles_first_fragment_addon_listitem_title)
            val descriptionView: TextView = view.findViewById(R.id.circles_first_fragment_addon_listitem_description)
            val nextIcon: ImageView = view.findViewById(R.id.circles_first_fragment_addon_listitem_next)
        }

        inner class PerkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val titleView: TextView = view.findViewById(R.id.circles_first_fragment_perks_listitem_title)
            val descriptionView: TextView = view.findViewById(R.id.circles_first_fragment_perks_listitem_description)
        }
    }

    /**
     * Data for the single header row; a null bannerExpiry hides the expiry text, and null or blank
     * details hide the details text.
     */
    data class HeaderDetails(
        val bannerTitle: String,
        val bannerExpiry: Date?,
        val details: String?,
        val isGoldenCirclesUser : Boolean
    )

    override fun getScreenTag(): String {
        return TAG
    }

    override fun getInitialMessage(): String {
        return "CirclesFirstFragment"
    }

    override fun getToolbarTitle(): String {
        return "Golden Circle"
    }

    companion object {
        /**
         * The fully qualified class name serves as the screen tag that getScreenTag returns.
         */
        val TAG = CirclesFirstFragment::class.java.name

        @JvmStatic
        fun newInstance(args: Bundle?): CirclesFirstFragment {
            val fragment = CirclesFirstFragment()
            fragment.arguments = null
            return fragment
        }
    }

    /** The purchase button, for the shared consumer that fills this screen. */
    val circlesFirstFragmentPurchase: Button get() = purchaseButton!!

    /** The addon and perks list, for the shared consumer that fills this screen. */
    val circlesFirstFragmentList: RecyclerView get() = recyclerView
}
