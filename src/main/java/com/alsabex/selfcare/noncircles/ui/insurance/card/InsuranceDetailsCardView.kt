/*
 * Builds the full-width insurance dashboard card. bindView widens the header logo, converts
 * insuranceData into a flat item list through InsuranceDataModelConverter, and shows it in a
 * vertical RecyclerView with dividers. Item clicks go to one lazily created SectionClickHandler
 * that holds this card and reads mInsuranceCardListener to reach the profile screen. insuranceData
 * is read only inside bindView, so a new value appears only after the view is bound again.
 */
package com.alsabex.selfcare.noncircles.ui.insurance.card

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.insurance.adapter.InsuranceCardAdapter
import com.alsabex.selfcare.data.model.BaseDataModel
import com.alsabex.selfcare.noncircles.ui.insurance.converter.InsuranceDataModelConverter
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard
import com.alsabex.selfcare.ui.fragment.ProfileFragment
import insurance3.InsuranceDetails

/**
 * The InsuranceDetailsCardView, a [BaseDashboardCard]
 *
 * object representing the entire Insurance card
 *
 */
class InsuranceDetailsCardView(
    context: Context,
    @JvmField var insuranceData: InsuranceDetails.InsuranceData?,
    val mInsuranceCardListener: ProfileFragment.ProfileRefreshCallback
) : BaseDashboardCard(context) {
    /**
     * Replaced by a new adapter on every bindView and null before the first bind.
     */
    @JvmField var adapter: InsuranceCardAdapter? = null
    private var viewHolder: ViewHolder? = null
    /**
     * Lazy, so the adapter from every rebind shares this single handler instance.
     */
    private val callBack by lazy {
        SectionClickHandler(this)
    }

    /**
     * ViewHolder for the insurance details layout
     *
     * @param root
     */
    inner class ViewHolder(root: View) {
        /**
         * The layout from getLayoutId must contain this id, because a missing view fails here when
         * the holder is built.
         */
        val recyclerView: RecyclerView = root.findViewById(R.id.profile_insurance_details_recyclerview)
    }

    override fun getTitle(): String {
        return context.getString(R.string.profile_insurance_title)
    }

    override fun onDataChanged(basemodel: BaseDataModel?) {
    }

    override fun bindView(view: View) {
        viewHolder = ViewHolder(view)
        val imageView = header.logoView
        // Converts 140dp to pixels for the screen density. At density 2.0 this gives 280 px.
        val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140f, context.resources.displayMetrics).toInt()
        val params = imageView.layoutParams.apply {
            this.width = width
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Assigning the params back makes the view request a new layout with the changed size.
        imageView.layoutParams = params
        // With a fixed width and a wrap_content height, the height follows the drawable's aspect
        // ratio.
        imageView.adjustViewBounds = true
        // Adapter
        adapter = InsuranceCardAdapter(
            context,
            InsuranceDataModelConverter().convert(insuranceData),
            callBack
        )
        // Set adapter to recyclerview
        viewHolder?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            setAdapter(this@InsuranceDetailsCardView.adapter)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    LinearLayoutManager.VERTICAL
                )
            )
        }
        // Refreshes the newly attached adapter so it draws the converted list.
        adapter?.notifyDataSetChanged()
    }


    override fun isFullWidth(): Boolean {
        return true
    }


    override fun getLayoutId(): Int {
        return R.layout.profile_insurance_details_layout
    }

    override fun getLogoResId(): Int {
        return R.drawable.ic_insurance_hl_logo
    }
}
