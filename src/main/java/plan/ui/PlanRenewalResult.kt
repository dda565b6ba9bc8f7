package plan.ui

import android.os.Bundle
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/** The plan-renewal page's answer: the page name and the action the app takes next. */
class PlanRenewalResponse(
    @SerializedName("page") val page: String? = null,
    @SerializedName("action") val action: Action? = null
) {
    /** The typed result the view model navigates with; the bundle carries the page name. */
    fun toResult() = PlanRenewalResult(action, Bundle().apply { putString("page", page) })
}

/** What a plan-renewal load leads to: the [action] to run and its [bundle] of arguments. */
class PlanRenewalResult(val action: Action?, val bundle: Bundle?)
