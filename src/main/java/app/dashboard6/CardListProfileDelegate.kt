/*
 * Renders one of two feed row kinds, chosen by viewType: 0 binds CardListCard as a card holding
 * two nested lists, and any other value binds ProfileCard as a profile tile. The CardListCard
 * branch rebuilds both nested lists on every bind. Actions go through an ActionRunner and cards
 * through a DashboardUtils list adapter, both backed by callbacks. The profile branch sets texts
 * and visibility, loads three images through ImageLoader, and attaches click listeners that hand
 * this delegate and the card back out. createBinding must produce the binding class that bindItem
 * later casts to for the same viewType.
 */
package app.dashboard6

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.adapter.BaseViewHolder
import app.adapter.BaseViewHolder.BindingViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.callbacks6.ActionClickListener
import app.callbacks6.ContentClickListener
import app.databinding.CardListBinding
import app.databinding.TileTelcoProfileBinding as ProfileBinding
import app.feed.cards.CardListCard
import app.feed.cards.ProfileCard
import app.image.ImageLoader
import app.image.options.ImageOptions
import extensions.visibleOrGone as setVisible
import app.util2.DashboardUtils
import com.alsabex.selfcare.tw.R
import evnoro.ActionRunner

class CardListProfileDelegate(
    val callbacks: QuiltDataSource,
    private val viewType: Int
) : BindingAdapterDelegate() {

    /**
     * Any viewType other than 0 accepts ProfileCard, so only 0 selects the card-list row.
     */
    override fun isForItem(item: Any): Boolean {
        return when (viewType) {
            0 -> {
                item is CardListCard
            }
            else -> {
                item is ProfileCard
            }
        }
    }

    override fun getLayoutId(): Int {
        return when (viewType) {
            0 -> {
                R.layout.quilt_component_elevated_card_list
            }
            else -> {
                R.layout.quilt_comp_tile_telco_profile
            }
        }
    }

    override fun createBinding(view: View): ViewBinding? {
        return when (viewType) {
            0 -> {
                CardListBinding.bind(view)
            }
            else -> {
                // The id variable is reassigned before each lookup, so when a view is missing, id
                // still holds the first absent one. For example, if ivCamIcon and ivNavArrow exist
                // but ivProfilePic does not, the error names ivProfilePic.
                var id = R.id.ivCamIcon
                val camIcon = ViewBindings.findChildViewById<ImageView>(view, id)
                if (camIcon != null) {
                    id = R.id.ivNavArrow
                    val helpIcon = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (helpIcon != null) {
                        id = R.id.ivProfilePic
                        val profilePic = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (profilePic != null) {
                            id = R.id.tvName
                            val name = ViewBindings.findChildViewById<TextView>(view, id)
                            if (name != null) {
                                id = R.id.tvSubtitle
                                val subtitle = ViewBindings.findChildViewById<TextView>(view, id)
                                if (subtitle != null) {
                                    return ProfileBinding(view as ConstraintLayout, camIcon, helpIcon, profilePic, name, subtitle)
                                }
                            }
                        }
                    }
                }
                // This line is reached only when some nested lookup returned null.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        when (viewType) {
            0 -> {
                holder as BindingViewHolder<*>
                val widget = item as CardListCard

                // Action items are bound only when present; the elvis branch clears the adapter so
                // a recycled row does not keep an earlier card's actions.
                widget.data?.actionItems?.let {
                    ActionRunner(callbacks).also { adapter ->
                        with(holder.binding as CardListBinding) {
                            actionRecycler.apply {
                                layoutManager = LinearLayoutManager(root.context)
                                this.adapter = adapter
                            }
                        }

                        // The list is replaced wholesale, so the full refresh from
                        // notifyDataSetChanged is what shows it.
                        adapter.items = it
                        adapter.notifyDataSetChanged()
                    }
                } ?: run { (holder.binding as CardListBinding).actionRecycler.adapter = null }

                // This adapter is created even when data is null, but it is attached only inside
                // the data block below.
                val adapter = DashboardUtils.createAdapterListDefault(callbacks, null, 0)

                widget.data?.also { data ->
                    with(holder.binding as CardListBinding) {
                        cardRecycler.apply {
                            layoutManager = LinearLayoutManager(holder.itemView.context)
                            this.adapter = adapter
                            // The card list is hidden when cards is null or empty; e.g. an empty
                            // list gives isNullOrEmpty true, so visibility is false.
                            setVisible(data.cards.isNullOrEmpty().not())
                        }
                        // With null cards the freshly created adapter stays empty, and the view
                        // stays hidden.
                        data.cards?.let {
                            adapter.setItems(it)
                        }
                    }
                }
            }
            else -> {
                holder as BindingViewHolder<*>
                val card = item as ProfileCard

                with(holder.binding as ProfileBinding) {
                    // With null data, both texts become null and the subtitle is hidden.
                    name.text = card.data?.name

                    subtitle.text = card.data?.subtitle
                    subtitle.setVisible(card.data?.subtitle != null)

                    helpIcon.apply {
                        // The help icon's visibility follows whether helpIcon exists, but its
                        // click listener is attached in either case.
                        setVisible(card.data?.helpIcon != null)
                        setOnClickListener(ActionClickListener(this@CardListProfileDelegate, card, 6))
                    }

                    // Only the profile picture gets the default options; the camera and help icons
                    // load with none.
                    ImageLoader.with(holder.context)
                        .load(card.data?.imageUrl)
                        .apply(ImageOptions.defaultOptions())
                        .into(profilePic)

                    ImageLoader.with(holder.context)
                        .load(card.data?.camIcon)
                        .into(camIcon)

                    // A missing helpIcon passes a null url to the loader.
                    ImageLoader.with(holder.context)
                        .load(card.data?.helpIcon?.iconUrl)
                        .into(helpIcon)

                    // The profile picture and help icon use different listener classes, with
                    // different trailing numbers.
                    profilePic.setOnClickListener(ContentClickListener(this@CardListProfileDelegate, card, 2))

                }
            }
        }
    }
}
