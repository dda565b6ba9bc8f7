package app.listeners4

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listeners4.InfiniteManageModel.ManageItem

/** A [SweetenerAdapter] row; [bind] fills it with the row's manage item. */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: ManageItem)
}
