package plan.ui

import android.os.Bundle
import com.alsabex.api.model.common.Action

/** What a plan-renewal load leads to: the [action] to run and its [bundle] of arguments. */
class PlanRenewalResult(val action: Action?, val bundle: Bundle?)
