/*
 * Holds the inflated promoter item binding, whose root becomes the row view.
 */
package app.ui.promoters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutNclPromotersItemBinding

class PromotersViewHolder(val binding: LayoutNclPromotersItemBinding) : RecyclerView.ViewHolder(binding.root)
