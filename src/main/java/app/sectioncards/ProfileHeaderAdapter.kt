/*
 * Matches DividerComponent items and inflates quilt_wgt_divider for them.
 */
package app.sectioncards

import android.view.View
import androidx.viewbinding.ViewBinding
import app.adapter.BaseViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.navigation3.DividerComponent
import com.alsabex.selfcare.tw.R

/** A page's divider widget: a line between the widgets around it. */
class ProfileHeaderAdapter(@JvmField val dataSource: QuiltDataSource) : BindingAdapterDelegate() {

    override fun isForItem(item: Any): Boolean = item is DividerComponent

    override fun getLayoutId(): Int = R.layout.quilt_wgt_divider

    override fun createBinding(view: View): ViewBinding = ViewBinding { view }

    /**
     * The line comes from the layout itself, so binding sets nothing.
     */
    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
    }
}
