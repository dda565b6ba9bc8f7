package article

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import articles.ArticleModel
import com.alsabex.selfcare.tw.R

/** Help-centre search results: one row per article title; a tap reports the article id to [callback]. */
class ArticleAdapter(
    private val activity: Activity,
    private val callback: ArticleClickCallback
) : RecyclerView.Adapter<ArticleAdapter.TitleViewHolder>() {

    /** Receives the id of a tapped article. */
    interface ArticleClickCallback {
        fun onArticleClick(articleId: Long)
    }

    private var items: List<ArticleModel> = emptyList()

    /** Builds the list view that shows this adapter's rows. */
    fun createView(convertView: View?, inflater: LayoutInflater, parent: ViewGroup?): View =
        convertView ?: RecyclerView(activity).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = this
        }

    /** Replaces the rows with the given search results. */
    fun submitItems(list: List<ArticleModel>) = setArticles(list)

    fun setArticles(list: List<ArticleModel>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.support_help_listitem, parent, false))

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        val article = items[position]
        holder.label.text = article.title
        holder.itemView.setOnClickListener { callback.onArticleClick(article.id) }
    }

    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.support_help_listitem_label)
    }
}
