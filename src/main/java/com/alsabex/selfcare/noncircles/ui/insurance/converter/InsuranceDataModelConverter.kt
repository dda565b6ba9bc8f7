/*
 * Flattens one InsuranceData into a single list for the insurance card adapter. All non-null
 * partners come first in source order, then all non-null coverages. Missing partner strings become
 * empty strings. A coverage's status text is reduced to a coverage state, and its plan supplies
 * the type and device cost.
 */
package com.alsabex.selfcare.noncircles.ui.insurance.converter

import app.insurance.model.InsuranceCoverageReport
import app.insurance.model.InsuranceItem
import app.insurance.model.InsurancePartner
import insurance3.InsuranceDetails

/**
 * InsuranceDataModelConverter Class for mapping the [InsuranceDetails.InsuranceData] to Model [InsuranceItem]
 *
 * @constructor Create empty Data model converter
 */
class InsuranceDataModelConverter {
    enum class InsuranceCoverageState { PENDING, INFORCE, NONE }
    fun convert(data: InsuranceDetails.InsuranceData?): ArrayList<InsuranceItem> {
        val result: ArrayList<InsuranceItem> = arrayListOf()
        // Null data returns an empty list; null partners are skipped and coverages are still
        // read.
        if (data == null) return result
        val partners = data.getPartners()
        partners?.forEach {
            if (it != null) {
                result.add(InsurancePartner(
                    id = it.getId().toString(),
                    title = it.getTitle() ?: "",
                    description = it.getDescription()?:"",
                    imageUrl = it.getImageUrl()?:"",
                    subtitle = it.getSubtitle()?:""))
            }
        }
        // When the coverage list is null, the result holds only the partners.
        val coverages = data.getCoverages() ?: return result
        coverages.forEach {
            if (it != null) {
                val s = it.getStatus()
                // These checks are case-sensitive, and "pending" is tested first. For example,
                // "pending-inforce" gives PENDING, while "Pending" or "lapsed" give a null state.
                val state  = when{
                    s?.contains("pending")==true -> InsuranceCoverageState.PENDING
                    s?.contains("inforce")==true -> InsuranceCoverageState.INFORCE
                    else -> null
                }
                result.add(
                    InsuranceCoverageReport(
                        id = it.getId().toString(),
                        type = it.getPlan()?.getName() ?: "",
                        title = it.getTitle(),
                        deviceCost = it.getPlan()?.getAmount().toString(),
                        deviceName = it.getDeviceName(),
                        subtitle = it.getDescription(),
                        coverageState = state,
                        partnerName = it.getPartner()?.getName()))
            }
        }
        return result

    }
}
