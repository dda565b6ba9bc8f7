package addons;

import android.content.Context;

import com.alsabex.api.model.account.GeneralAddonModel;
import com.alsabex.api.model.account.SubscribeAction;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;

import app.analytics.vas.VasAnalytics;
import app.payment.actions.SubscribeAddonAction;

/**
 * Subscribes or unsubscribes an add-on when its switch is toggled: the user confirms first, then
 * the action dialog runs the change and calls back when it is done.
 */
public class AddonsPresenter {
    public final Context context;
    public final VasAnalytics analytics;

    public AddonsPresenter(Context context, VasAnalytics analytics) {
        this.context = context;
        this.analytics = analytics;
    }

    /**
     * enabled is the add-on's state before the toggle. Unconfirmed, a confirmation dialog is shown
     * whose button re-runs this confirmed (AddonRefresh) and whose close is tracked (AddonSetEnabled);
     * confirmed, the subscribe/unsubscribe action runs and updateListener is called on completion.
     */
    public void toggleAddon(GeneralAddonModel addon, boolean enabled, boolean confirmed, boolean showDelay,
            Runnable updateListener) {
        CommonActionDialog.ActionDialogBuilder builder = new CommonActionDialog.ActionDialogBuilder();
        builder.id = addon.getName();
        builder.title = addon.getName();
        builder.message = addon.getDescription();
        builder.buttonText = context.getString(R.string.confirm);
        builder.analyticsClick = "";
        builder.analyticsPage = "";
        if (confirmed) {
            builder.showDelay = showDelay;
            builder.action = new SubscribeAddonAction(enabled ? SubscribeAction.unsubscribe : SubscribeAction.subscribe,
                    addon.getId());
            builder.onCompleteAction = updateListener;
        } else {
            builder.confirmAction = new AddonRefresh(this, addon, enabled, updateListener);
            builder.onClose = new AddonSetEnabled(this, addon, enabled);
        }
        builder.show(context);
    }
}
