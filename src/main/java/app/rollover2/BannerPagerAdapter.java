/*
 * Shows each banner of a rollover response as one page. Each page is a cropped image that fills
 * its page, and Glide loads the banner's image URL into it.
 */
package app.rollover2;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.unlimiteddata.rollover.model.pojo.UnlimitedDataRollOverResponse;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** The banner pager of the rollover screen: one full-width image page per banner. */
public class BannerPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller fills or replaces this list. The adapter never notifies itself, so changes show
     * only after the caller notifies it.
     */
    public List<UnlimitedDataRollOverResponse.Banner> banners = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the image.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only makes ImageViews. Loading into a recycled
        // view replaces the earlier request for it.
        Glide.with(holder.itemView).load(banners.get(position).getImageUrl()).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }
}
