package inbox;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * A message list item that may carry a video: VideoAutoPlayRecyclerView finds it through the item
 * view's tag and moves its shared player into the item's media container.
 */
public class MediaMessageViewHolder extends RecyclerView.ViewHolder {

    /** The message an item shows; it says whether its video may start on its own. */
    public interface Message {
        boolean shouldAutoPlay();
    }

    public FrameLayout videoFrame;
    public ImageView videoIcon;
    public FrameLayout mediaContainer;
    public boolean hasVideo;
    public Message message;

    public MediaMessageViewHolder(View itemView) {
        super(itemView);
        itemView.setTag(this);
    }

    /** Puts the player view into the media container and shows the video frame; false when the item has no video. */
    public boolean attachPlayer(PlayerView playerView) {
        if (!hasVideo || mediaContainer == null || playerView == null) {
            return false;
        }
        mediaContainer.addView(playerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (videoFrame != null) {
            videoFrame.setVisibility(View.VISIBLE);
        }
        if (videoIcon != null) {
            videoIcon.setVisibility(View.VISIBLE);
        }
        return true;
    }
}
