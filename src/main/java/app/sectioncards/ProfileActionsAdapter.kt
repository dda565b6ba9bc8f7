/*
 * Binds a buttons widget. It shows the header title and fills a horizontal inner list with the
 * widget's non-null components.
 */
package app.sectioncards

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.BaseViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.navigation3.ButtonComponent
import app.util2.DashboardUtils
import com.alsabex.selfcare.tw.R
import extensions.visibleOrGone

/** A page's buttons widget: its title over its cards (buttons) side by side. */
class ProfileActionsAdapter(@JvmField val dataSource: QuiltDataSource) : BindingAdapterDelegate() {

    override fun isForItem(item: Any): Boolean = item is ButtonComponent

    override fun getLayoutId(): Int = R.layout.quilt_wgt_buttons

    /**
     * No generated binding is used: the lambda's root is the inflated view, and children are found
     * by id.
     */
    override fun createBinding(view: View): ViewBinding = ViewBinding { view }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        val widget = item as ButtonComponent
        holder.itemView.findViewById<TextView>(R.id.title).run {
            text = widget.getHeader()?.getTitle()
            // The title is hidden when the header, or its title, is null or empty.
            visibleOrGone(!widget.getHeader()?.getTitle().isNullOrEmpty())
        }
        // Each bind builds a fresh inner adapter, so a recycled row never shows items from its
        // previous widget.
        val adapter = DashboardUtils.createAdapterListDefault(dataSource, null, 0)
        holder.itemView.findViewById<RecyclerView>(R.id.rv).run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The horizontal row does not take part in the outer list's scrolling.
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        // Null components are dropped, and a null list gives an empty row.
        adapter.setItems(widget.getComponents()?.filterNotNull().orEmpty())
    }
}
