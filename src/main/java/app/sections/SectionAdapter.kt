/*
 * Shows each section's title as a plain text row. The click listener gets this adapter and that
 * row's Article.
 */
package app.sections

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.articles.Article
import app.ui.listener.ActionClickListener

/** A list of help-centre sections; a tap goes to [onSectionClick] (ActionClickListener kind 1). */
class SectionAdapter(
    @JvmField val sections: List<Article>,
    @JvmField val onSectionClick: (Article) -> Unit
) : RecyclerView.Adapter<SectionAdapter.ViewHolder>() {

    override fun getItemCount() = sections.size

    /**
     * Each row is a bare TextView made in code, with no layout file.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = sections[position].title
        // A new listener is made on every bind, so a recycled row reports the section it currently
        // shows.
        holder.title.setOnClickListener(ActionClickListener(this, sections[position], 1))
    }

    class ViewHolder(@JvmField val title: TextView) : RecyclerView.ViewHolder(title)
}
