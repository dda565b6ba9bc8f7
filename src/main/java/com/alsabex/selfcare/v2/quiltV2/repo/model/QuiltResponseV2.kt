package com.alsabex.selfcare.v2.quiltV2.repo.model

import app.navigation3.BaseComponent
import app.survey.SurveyInfo
import com.alsabex.instrumentation.clevertap.model.Analytics
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.ErrorData
import com.google.gson.annotations.SerializedName

/**
 * A quilt page as the backend sends it: its sections and page-level items, or an error with its
 * code. It is cached as JSON and sanitized into the page the screens draw.
 */
class QuiltResponseV2(
    @SerializedName("metadata") val metadata: SurveyInfo? = null,
    @SerializedName("sections") val sections: List<BaseComponent>? = null,
    @SerializedName("items") val items: List<BaseComponent>? = null,
    @SerializedName("errors") val errors: ErrorData? = null,
    @SerializedName("code") val code: Int = 0,
    @SerializedName("analytics") val analytics: Analytics? = null
)
