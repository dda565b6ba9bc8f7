/*
 * Shows a fixed list of attachments as rows, each with an image and, when the attachment has a
 * video URL, a play button that reveals an inline YouTube player view. onCreateViewHolder inflates
 * a row into an AttachmentViewHolder. onBindViewHolder loads the image, sets which views are
 * visible, and attaches a VideoPlayerListener to each player view once.
 */
package app.shop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.shop.models.EntertainerResponse
import com.alsabex.selfcare.tw.R
import app.image.ImageLoader

class AttachmentAdapter(private val attachments: List<EntertainerResponse.Attachment>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return attachments.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.entertainer_attachment_item_layout, parent, false)
        return AttachmentViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as AttachmentViewHolder).apply {
            val item = attachments.get(position)
            ImageLoader.with(image)
                    .load(item.imageUrl)
                    .placeholder(R.drawable.ic_event_placeholder)
                    .into(image)
            // A null or empty video URL hides both video views. Both are set on every bind because
            // a recycled row may still show them from an earlier item.
            if (item.videoUrl.isNullOrEmpty()) {
                playButton.visibility = View.GONE
                playerView.visibility = View.GONE
            } else {
                playButton.visibility = View.VISIBLE
                playButton.setOnClickListener {
                    // swap the play button for the inline player
                    playButton.visibility = View.GONE
                    playerView.visibility = View.VISIBLE
                }
                // The listener is stored in the view's tag, so a recycled row that already has one
                // does not get a second listener.
                if (playerView.tag !is VideoPlayerListener) {
                    val listener = VideoPlayerListener(this)
                    playerView.addYouTubePlayerListener(listener)
                    playerView.tag = listener
                }
                // The player starts hidden on each bind, so a row that was played earlier comes
                // back showing only the play button.
                playerView.visibility = View.GONE
            }
        }
    }
}
