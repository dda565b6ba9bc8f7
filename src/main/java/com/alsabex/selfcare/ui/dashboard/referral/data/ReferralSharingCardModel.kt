/*
 * Immutable referral sharing card with defaults of empty strings, false, null or 0.00, so callers
 * can set only the values they know; copy() and value equality come from the data class.
 */
package com.alsabex.selfcare.ui.dashboard.referral.data

import com.alsabex.selfcare.data.model.BaseDataModel

data class ReferralSharingCardModel(
    val title: String = "",
    val subtitle: String = "",
    val refCodeTitle: String = "",
    val refCode: String = "",
    val refText: String = "",
    val isEditable: Boolean = false,
    val refIgImgUrl: String? = null,
    val refImgPos: Double = 0.00,
    val refTextColor: String? = null,
) : BaseDataModel()
