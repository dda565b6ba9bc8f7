/*
 * Holds the values for a referral share card; only referralText and referralImgPos are non-null,
 * so consumers must handle missing text, buttons, code, action and image fields.
 */
package com.alsabex.selfcare.ui.dashboard.referral.data

import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.data.model.BaseDataModel

class ReferralShareCardDataModel(
    val title: String?,
    val referralShareBtn: String?,
    val referralLearnMoreBtn: String?,
    val referralCode: String?,
    val referralText: String,
    val referralPrefix: String?,
    val action: Action?,
    val referralIgImgUrl: String?,
    val referralImgPos: Double,
    val referralTextColor: String?

) : BaseDataModel()
