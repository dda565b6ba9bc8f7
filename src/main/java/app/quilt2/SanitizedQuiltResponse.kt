/*
 * Holds a sanitized quilt page response: optional survey metadata, two component lists, an
 * optional error with an Int code, and analytics exposed through Instrumentable.
 */
package app.quilt2

import app.navigation3.BaseComponent
import app.survey.SurveyInfo
import com.alsabex.instrumentation.clevertap.model.Analytics
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.ErrorData
import instrumentation.Instrumentable

data class SanitizedQuiltResponse(
    val metadata: SurveyInfo?,
    val widgetList: List<BaseComponent>,
    val pageWidgets: List<BaseComponent>,
    val error: ErrorData?,
    val code: Int,
    override val analytics: Analytics?
) : Instrumentable
