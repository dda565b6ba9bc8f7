/*
 * Gives each RecyclerView holder its view's Context, and wraps a ViewBinding so the binding's root
 * becomes the holder's item view.
 */
package app.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val context: Context = view.context

    class BindingViewHolder<out T : ViewBinding>(
        val binding: T
    ) : BaseViewHolder(binding.root)
}
