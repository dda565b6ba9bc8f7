/*
 * Shows each BannerItem as an image card in a RecyclerView. onCreateViewHolder inflates the card
 * layout into a BannerViewHolder, and onBindViewHolder loads the item's image URL through the
 * injected Glide RequestManager and sends taps to onBannerClick.
 */
package dashboard.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.BannerItem
import com.alsabex.selfcare.tw.R
import app.mapping.BannerMapper

class BannerAdapter(
    val banners: ArrayList<BannerItem>,
    bannerStorage: BannerMapper,
    private val glide: RequestManager,
    private val onBannerClick: (BannerItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = banners.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return BannerViewHolder(layoutInflater.inflate(R.layout.game_banner_cardview_layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns BannerViewHolder; any other
        // holder type would throw ClassCastException here.
        val bannerHolder = holder as BannerViewHolder
        val item = banners[position]
        val imageView: ImageView = bannerHolder.root.findViewById(R.id.game_banner)
        // The listener is set again on each bind, so a recycled card reports the item now at its
        // position.
        imageView.setOnClickListener { onBannerClick(item) }
        // The image is center-cropped, and both the source and the transformed image are cached on
        // disk.
        glide.load(item.imageUrl).apply(RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView)
    }

}
