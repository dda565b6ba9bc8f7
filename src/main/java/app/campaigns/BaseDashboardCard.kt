/*
 * Adapts the dashboard card base to cards driven by an ActionCardData that each subclass supplies
 * through getCardData. The title, the title colour and the new-offer flag are read from that
 * data's header on every call. A click runs onCardClick before handing the same data to the
 * optional listener. No layout is inflated, because the layout id is 0.
 */
package app.campaigns

import android.content.Context
import android.view.View
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard as DashboardCard
import com.alsabex.selfcare.ui.dashboard.base.data.BaseCardTextField
import dashboard.card.ActionCardData

abstract class BaseDashboardCard(context: Context?, val listener: CardListener?) :
    DashboardCard(context) {

    interface CardListener {
        fun onAction(cardData: ActionCardData)
    }

    abstract fun getCardData(): ActionCardData
    abstract fun onCardClick()
    abstract fun getFallbackTitle(): String

    override fun bindView(view: View) {
        // Nothing to do
    }

    override fun getLayoutId(): Int = 0

    override fun applyColors(holder: DashboardCard.HeaderViews?) {
        val cardData = getCardData()
        val header: BaseCardTextField = cardData.header
        holder?.titleView?.setTextColor(resolveColor(header.color, R.color.circlesText_01))
    }

    override fun getIconResId(): Int = R.drawable.ic_next_gray

    override fun showsArrow(): Boolean = true

    override fun onActionClicked(isDoctor: Boolean) {
        onCardClick()
        listener?.onAction(getCardData())
    }

    override fun getTitle(): String {
        return getCardData().header.value ?: getFallbackTitle()
    }

    override fun isNewOffer(): Boolean {
        // With no labels list the chain yields null, and == true turns that into false.
        return getCardData().header.labels?.contains("new-offer") == true
    }

}
