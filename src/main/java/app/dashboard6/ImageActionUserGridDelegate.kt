/*
 * Binds two dashboard tiles selected by type. Type 0 shows an IconCard as a single icon whose
 * image comes from the QuiltIcons map. Any other type shows a TileUserGrid as a clickable card
 * with profile image, title, subtitle, an optional button and a nested vertical list. In the grid
 * tile, card clicks go through ActionClickListener with the data source, while the icon and the
 * button use ClickHandler with this delegate and the value 4. The nested list gets a new
 * ProgressTileAdapter, wired to the same data source, on every bind.
 */
package app.dashboard6

import actions.ActionClickListener
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.adapter.BaseViewHolder.BindingViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.feed.cards.IconCard
import app.listeners2.ClickHandler
import com.alsabex.commonui.views.CircleImageView
import com.alsabex.commonui.views.InterceptTouchMaterialCardView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.tw.databinding.QuiltComponentImageActionRightBinding
import com.alsabex.selfcare.tw.databinding.QuiltCompTileUserGridBinding
import com.alsabex.selfcare.v2.quiltV2.repo.model.components.TileUserGrid
import icons.QuiltIcons
import app.image.ImageLoader
import evnoro.ProgressTileAdapter

class ImageActionUserGridDelegate(
    val callback: QuiltDataSource,
    val type: Int
) : BindingAdapterDelegate() {

    override fun createBinding(view: View): androidx.viewbinding.ViewBinding {
        return when (type) {
            0 -> {
                val icon = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(view, R.id.image_view)
                if (icon == null) {
                    val resourceName = view.resources.getResourceName(R.id.image_view)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                // Type 0 requires a ConstraintLayout root holding image_view; anything else
                // throws.
                QuiltComponentImageActionRightBinding(view as ConstraintLayout, icon)
            }
            else -> {
                // Id reported when a required view is missing from the layout.
                var missingId = R.id.image_view
                val button = androidx.viewbinding.ViewBindings.findChildViewById<Button>(view, R.id.button)
                if (button != null) {
                    val image = androidx.viewbinding.ViewBindings.findChildViewById<CircleImageView>(view, R.id.image_view)
                    if (image != null) {
                        missingId = R.id.recycler
                        val recycler = androidx.viewbinding.ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
                        if (recycler != null) {
                            missingId = R.id.root
                            val card = androidx.viewbinding.ViewBindings.findChildViewById<InterceptTouchMaterialCardView>(view, R.id.root)
                            if (card != null) {
                                missingId = R.id.sub_title
                                val subTitle = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.sub_title)
                                if (subTitle != null) {
                                    missingId = zendesk.chat.R.id.title
                                    val title = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, zendesk.chat.R.id.title)
                                    if (title != null) {
                                        return QuiltCompTileUserGridBinding(
                                            view as FrameLayout, button, image, recycler, card, subTitle, title
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    missingId = R.id.button
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    override fun isForItem(item: Any): Boolean = when (type) {
        0 -> item is IconCard
        1 -> item is TileUserGrid
        else -> item is TileUserGrid
    }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        when (type) {
            0 -> {
                holder as BindingViewHolder<*>
                item as IconCard
                val binding = holder.binding as QuiltComponentImageActionRightBinding
                item.action?.let {
                    binding.icon.setOnClickListener(
                        ClickHandler(
                            this, it,
                            4
                        )
                    )
                } ?: binding.icon.setOnClickListener(null)
                // An icon name that is null or absent from iconMap falls back to resource id 0,
                // which leaves the ImageView without a drawable.
                binding.icon.setImageResource(QuiltIcons.iconMap[item.data?.icon] ?: 0)

            }
            else -> {
                holder as BindingViewHolder<*>
                item as TileUserGrid
                val binding = holder.binding as QuiltCompTileUserGridBinding
                item.action?.let {
                    binding.card.setOnClickListener(
                        ActionClickListener(
                            it,
                            callback
                        )
                    )
                } ?: binding.card.setOnClickListener(null)
                // When data is null, the title, subtitle, image and button keep whatever the view
                // showed before.
                item.data?.let { data ->
                    binding.title.text = data.title
                    binding.subTitle.text = data.infoText
                    ImageLoader.with(binding.image)
                        .load(data.imgUrl.takeIf { !it.isNullOrEmpty() })
                        .placeholder(R.drawable.ic_profile_placeholder).into(binding.image)
                    // The button is hidden with GONE when the data has no button, and its text and
                    // listener are only touched when a button is present.
                    binding.button.visibility = if (data.button == null) View.GONE else View.VISIBLE
                    data.button?.let { button ->
                        binding.button.text = "  ${button.title}  "
                        button.action?.let {
                            binding.button.setOnClickListener(
                                ClickHandler(
                                    this, it,
                                    4
                                )
                            )
                        } ?: binding.button.setOnClickListener(null)
                    }
                }
                // When dataList is null, the recycler's adapter is cleared so no rows from an
                // earlier bind remain.
                item.data?.dataList?.let {
                    // A new adapter is built on each bind and attached before its items are
                    // assigned; notifyDataSetChanged then makes it draw the assigned list.
                    val adapter = ProgressTileAdapter()
                    adapter.listener = callback
                    binding.apply {
                        recycler.run {
                            layoutManager = LinearLayoutManager(card.context, RecyclerView.VERTICAL, false)
                            setAdapter(adapter)
                        }
                    }
                    adapter.items = it
                    adapter.notifyDataSetChanged()
                } ?: run { binding.recycler.adapter = null }
            }
        }
    }

    override fun getLayoutId(): Int {
        return when (type) {
            0 -> R.layout.quilt_component_image_action_right
            else -> R.layout.quilt_comp_tile_user_grid
        }
    }
}
