/*
 * Shows a bonus banner built from a BonusBannerModel. bindView writes a description with the join
 * date as month and year, and a title with the earned data amount formatted by PriceFormatter. The
 * card has an empty title, a visible header and no arrow, and it ignores data changes, so the text
 * only reflects the model passed at construction.
 */
package app.campaigns

import android.content.Context
import android.view.View
import android.widget.TextView
import app.dashboard5.PriceFormatter
import com.alsabex.api.model.account.BonusBannerModel
import com.alsabex.selfcare.data.model.BaseDataModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard as DashboardCard
import java.text.SimpleDateFormat
import java.util.Locale

class BonusBannerCard (context: Context
                     , val bannerModel: BonusBannerModel): DashboardCard(context) {
    override fun getTitle(): String = ""

    override fun isHeaderVisible(): Boolean = true

    override fun getLayoutId(): Int = R.layout.bonus_banner_cardview_layout


    override fun bindView(view: View) {
        // Abbreviated month and four-digit year, with names in the device's default locale.
        val dateFormat=SimpleDateFormat("MMM yyyy",Locale.getDefault())
        val formattedDate=dateFormat.format(bannerModel.joinedDate)
        val desc=view.findViewById<TextView>(R.id.bonus_cardview_layout_description)
        desc?.text=context.getString(R.string.bonus_banner_cardview_label1,formattedDate)

        val bonusEarned=PriceFormatter.formatData(bannerModel.earnedData.value
                ,bannerModel.earnedData.unitType)
        view.findViewById<TextView>(R.id.bonus_cardview_layout_title)
                .text=context.getString(R.string.bonus_banner_cardview_label2,bonusEarned)
    }

    override fun onDataChanged(data: BaseDataModel?) {

    }

    override fun showsArrow(): Boolean = false
}
