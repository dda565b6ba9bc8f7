package com.alsabex.selfcare.noncircles.ui.insurance.card

import android.os.Bundle
import app.insurance.model.InsuranceCoverageReport
import app.insurance.model.InsuranceItem
import com.alsabex.selfcare.ui.fragment.ProfileFragment
import app.dispatch.CallbackDispatcher as ProfileCardListener

/**
 * Section Click Handler
 *
 * class to handle insurance section click
 *
 * @property cardView - parent [InsuranceDetailsCardView]
 *
 */
class SectionClickHandler(private val cardView: InsuranceDetailsCardView) : (InsuranceItem, Int) -> Unit {
    override fun invoke(insuranceListSection: InsuranceItem, position: Int) {
        // Assumes the card's callback is a ProfileCardListener whose fragment is a
        // ProfileFragment. Anything else throws ClassCastException here.
        val fragment = (cardView.mInsuranceCardListener as ProfileCardListener).target as ProfileFragment
        val bundle = Bundle()
        // Both target screens read the item id from this key.
        bundle.putString("product_id_key", insuranceListSection.id)
        // Item type 0 is a partner, anything else is a coverage report
        if (insuranceListSection.type == 0) {
            fragment.activityListener.createFragment(2043, false, bundle)
        } else {
            // Any item whose itemType is not 0 must be an InsuranceCoverageReport, or this cast
            // throws.
            bundle.putParcelable("coverage_report", insuranceListSection as InsuranceCoverageReport)
            fragment.activityListener.createFragment(2048, false, bundle)
        }
    }
}
