package addons;

import android.content.Context;

import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;

import app.analytics.vas.VasAnalytics;
import app.data.db.CursorRowsMapper;

/**
 * The dashboard's add-on presenter: after a toggle it dismisses the open action dialog and shows
 * the dashboard fragment's confirmation (holder's target).
 */
public class AddonsDashboardPresenter extends AddonsPresenter {
    public final CursorRowsMapper holder;
    public CommonActionDialog.ActionListener dialog;

    public AddonsDashboardPresenter(Context context, VasAnalytics analytics, CursorRowsMapper holder) {
        super(context, analytics);
        this.holder = holder;
    }
}
