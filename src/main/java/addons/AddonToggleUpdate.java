/*
 * Runs the follow-up for an addon switch. For type 0 it flips both the switch and the item's
 * enabled flag, dismisses the presenter's open dialog, then shows the dashboard fragment's dialog
 * with the item's title and new state. Any other type throws IllegalStateException, so only type 0
 * may be scheduled.
 */
package addons;

import androidx.appcompat.widget.SwitchCompat;

import com.alsabex.selfcare.dashboard.telco.view.BaseDashBoardFragment;
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;
import com.alsabex.selfcare.ui.fragment.BaseFragment;

import java.util.Objects;

import addonitems.AddonUiModel;
import kotlin.jvm.internal.Intrinsics;
import app.data.db.CursorRowsMapper;

// Runnable shared by unrelated call sites; the type picks which captured action runs.
public final class AddonToggleUpdate implements Runnable {
    public final int type;

    public final Object first;

    public final Object second;

    public final Object third;

    public AddonToggleUpdate(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                SwitchCompat toggle = (SwitchCompat) this.first;
                AddonUiModel addonUiModel = (AddonUiModel) this.second;
                AddonsDashboardPresenter addonsPresenter = (AddonsDashboardPresenter) this.third;
                Intrinsics.checkNotNullParameter(toggle, "$toggle");
                Intrinsics.checkNotNullParameter(addonUiModel, "$item");
                Intrinsics.checkNotNullParameter(addonsPresenter, "this$0");
                // The switch is set from the old flag before the flag is flipped, so both end on
                // the new state: with enabled true, the switch becomes unchecked and enabled
                // becomes false.
                toggle.setChecked(!addonUiModel.enabled);
                addonUiModel.enabled = !addonUiModel.enabled;
                CommonActionDialog.ActionListener actionListener = addonsPresenter.dialog;
                // There may be no open dialog; a null listener is skipped.
                if (actionListener != null) {
                    actionListener.dismiss();
                }
                CursorRowsMapper cursorRowsMapper = addonsPresenter.holder;
                String title = addonUiModel.title;
                boolean enabled = addonUiModel.enabled;
                // The holder's target must be a BaseDashBoardFragment, or this cast throws.
                BaseFragment baseDashBoardFragment = (BaseDashBoardFragment) cursorRowsMapper.target;
                int requestCode = BaseDashBoardFragment.CONTACTS_PERMISSION_REQUEST;
                Intrinsics.checkNotNullParameter(baseDashBoardFragment, "this$0");
                Intrinsics.checkNotNullParameter(title, "title");
                // Receives the flag after the flip, so the dialog shows the new state.
                baseDashBoardFragment.showDelightDialogWithOptions(title, enabled, false);
                return;
            default:
                throw new IllegalStateException();
        }
    }
}
