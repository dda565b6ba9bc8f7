/*
 * Shows tutorial cards as pages built in code. Each holder is a vertical LinearLayout with an
 * image above a title and a message. Binding loads the card's main image URL and sets both texts.
 * getItem gives a bounds-checked lookup for callers whose position may be -1 or past the end.
 */
package tutorial

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.sphere.model.TutorialCard

/**
 * The Sphere tutorial pages: each card shows its main image, title and message, one card a page.
 */
class TutorialCardAdapter(val items: List<TutorialCard>) : RecyclerView.Adapter<TutorialCardAdapter.CardHolder>() {

    /** The card at [position], or null outside the list. */
    fun getItem(position: Int): TutorialCard? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val layout = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // Each page takes the RecyclerView's current pixel width, so one card fills the view
            // at a time.
            layoutParams = RecyclerView.LayoutParams(parent.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return CardHolder(layout)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        // Indexing throws outside the list, unlike getItem. RecyclerView binds only positions
        // below getItemCount.
        val card = items[position]
        ImageLoader.with(holder.image).load(card.mainImage.url).into(holder.image)
        holder.title.text = card.title
        holder.message.text = card.message
    }

    class CardHolder(layout: LinearLayout) : RecyclerView.ViewHolder(layout) {
        val image = ImageView(layout.context)
        val title = TextView(layout.context)
        val message = TextView(layout.context)

        init {
            // The image is stretched to the full width. The title and message are added with the
            // LinearLayout's default layout params.
            layout.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            layout.addView(title)
            layout.addView(message)
        }
    }
}
