/*
 * Lists FAQ article titles. Assigning articles redraws every row, and each bound row's click
 * listener captures that row's article and passes it to the callback.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import articles.Article2
import com.alsabex.selfcare.tw.R

/** Rows of FAQ article titles; a tap hands the article to [onItemClick]. */
class ArticleAdapter(
    private val onItemClick: (Article2) -> Unit
) : RecyclerView.Adapter<ArticleAdapter.TitleViewHolder>() {

    /** Assigning a new list refreshes the rows. */
    var articles: List<Article2> = emptyList()
        set(value) {
            field = value
            // Without this call, the RecyclerView would keep showing rows of the old list. The
            // whole list is redrawn because no diff is computed.
            notifyDataSetChanged()
        }

    override fun getItemCount() = articles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.support_help_listitem, parent, false)
        return TitleViewHolder(view)
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        val article = articles[position]
        holder.label.text = article.title
        // The listener is replaced on each bind, so a recycled view reports its current article,
        // not the one it showed before.
        holder.itemView.setOnClickListener { onItemClick(article) }
    }

    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.support_help_listitem_label)
    }
}
