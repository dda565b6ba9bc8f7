/*
 * Shows a fixed list of articles as rows, each displaying the article's title in an inflated
 * data-binding layout. Binding a row attaches a ClickDispatcher that holds the view model and that
 * row's article, so taps are handled by the dispatcher rather than here.
 */
package app.ui.listeners2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LinearContainerBinding
import articles.Article2
import bills.ui.ClickDispatcher
import com.alsabex.selfcare.help.ChatHelpViewModel
import com.alsabex.selfcare.tw.R
import viewholders.ChatHelpFaqViewHolder

class ChatHelpFaqAdapter(
    val viewModel: ChatHelpViewModel,
    val context: Context,
    val articles: List<Article2>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<LinearContainerBinding>(layoutInflater, R.layout.layout_chat_help_faq_item, parent, false)
        return ChatHelpFaqViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ChatHelpFaqViewHolder
        // Setting a fresh listener on every bind keeps a recycled row from dispatching the article
        // it showed before.
        viewHolder.binding.containerLayout.setOnClickListener(ClickDispatcher(viewModel, articles[position], 4))
        val title = articles[position].title
        viewHolder.binding.titleView.text = title
    }

    override fun getItemCount(): Int {
        return articles.size
    }
}
