/*
 * Shows a list of strings as styled text, inflating one promoter item layout per row and binding
 * each string into its label.
 */
package app.ui.promoters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapters.BaseListAdapter
import app.databinding.LayoutNclPromotersItemBinding
import textstyle.toStyledText as toSpanned

class PromotersAdapter(val context: Context) : BaseListAdapter<String>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(context)
    val binding = LayoutNclPromotersItemBinding.inflate(inflater, parent, false)
    return PromotersViewHolder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder only creates PromotersViewHolder.
    val promoterHolder = holder as PromotersViewHolder

    // Line breaks are removed before styling, so "a\nb" shows as "ab".
    val current: String = items[position].replace("\n", "")
    promoterHolder.binding.labelView.text = current.toSpanned()
  }
}
