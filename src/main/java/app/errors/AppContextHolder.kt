package app.errors

import app.dispatch2.DashboardErrorData
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.ErrorData
import com.alsabex.selfcare.ui.dashboard.base.data.CardAction

/** Turns the error a dashboard response carries into the data of the dashboard's error dialog. */
class AppContextHolder {

    /** Missing texts become empty; without an action the dialog data asks for no overlay. */
    fun toDialogData(errorData: ErrorData?): DashboardErrorData =
        DashboardErrorData(errorData?.title.orEmpty(), errorData?.subtitle.orEmpty(), errorData?.action ?: CardAction())
}
