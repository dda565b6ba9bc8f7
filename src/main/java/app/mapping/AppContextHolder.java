package app.mapping;

import app.dispatch2.DashboardErrorData;
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.ErrorData;
import com.alsabex.selfcare.ui.dashboard.base.data.CardAction;

/**
 * Maps the error a page carries (for example maintenance) to the data the dashboard error dialog
 * shows: its texts, with no card action.
 */
public final class AppContextHolder {

    public DashboardErrorData mapError(ErrorData errorData) {
        String title = errorData != null && errorData.title != null ? errorData.title : "";
        String subtitle = errorData != null && errorData.subtitle != null ? errorData.subtitle : "";
        return new DashboardErrorData(title, subtitle, new CardAction());
    }
}
