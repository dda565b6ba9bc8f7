/*
 * Serves as one shared click handler for eight unrelated screens. The action code picks a branch,
 * and each branch casts the two stored objects to the types it expects, so creators must pair each
 * code with matching objects; a mismatch fails with ClassCastException only when the view is
 * clicked. The branches open a quantity picker, change the profile page, close the update prompt,
 * toggle a bundle selection, track or forward actions, and publish a referral reward.
 */
package app.soltavia.views;

import android.app.Dialog;
import android.view.View;


import app.analytics.actions.ActionTracker;
import app.common.ProfileViewModel;
import app.dashboard6.CreditCardTileViewHolder;
import app.dialogs.UpdateDialogHelper;
import app.analytics.ReferralEventsHolder;
import app.nps.model.NpsCard;
import app.payment.prefs.PreferenceStore;
import app.referrals.ui.ReferralsAdapter;
import app.settings.SettingsPreferences;
import veldavex.BundleAdapter;
import com.alsabex.api.model.common.Action;
import com.alsabex.api.model.shop.DiscountAddon;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.views.EventSeatOfferView;
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel;
import com.alsabex.selfcare.v2.insurance.view.InsuranceHomeFragment;
import com.alsabex.selfcare.v2.nps.view.fragment.NpsStartDialog;
import data.referral.ReferralSummary;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import profile.items.SettingsItem;
import app.profile.ProfileMenuAdapter;

import java.util.List;
import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 6 map to fixed cases and every other value, negative
     * ones included, falls to the referrals case.
     */
    public final int action;
    /**
     * First and second carry the arguments for whichever branch runs; their meaning depends
     * entirely on action.
     */
    public final Object first;
    public final Object second;

    public ActionClickListener(Object first, Object second, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DiscountAddon addon = null;
        switch (action) {
            case 0: {
                EventSeatOfferView offerView = (EventSeatOfferView) this.first;
                List availableQty = (List) this.second;
                int id = EventSeatOfferView.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offerView, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(availableQty, "$availableQty");
                // The quantity strings become the dialog rows in list order, so the row index the
                // dialog reports is also an index into availableQty.
                String[] items = (String[]) availableQty.toArray(new String[0]);
                QuantityDialogListener listener = new QuantityDialogListener(availableQty, offerView);
                androidx.appcompat.app.AlertDialog.Builder builder = new MaterialAlertDialogBuilder(offerView.getContext(), 0);
                // Passing -1 shows the choices with none checked; QuantityDialogListener receives
                // the picked index.
                builder.setSingleChoiceItems(items, -1, listener);
                builder.show();
                return;
            }
            case 1: {
                ProfileMenuAdapter adapter = (ProfileMenuAdapter) this.first;
                SettingsItem data = (SettingsItem) this.second;
                int viewType = ProfileMenuAdapter.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$data");
                ProfileViewModel controller = adapter.controller;
                int settingValue = data.getSettingValue();
                // The item's setting value is used directly as the page index the profile view
                // model publishes.
                controller.pageIndexState.setValue(settingValue);
                return;
            }
            case 2: {
                UpdateDialogHelper helper = (UpdateDialogHelper) this.first;
                Dialog dialog = (Dialog) this.second;
                int mode = UpdateDialogHelper.DEFAULT_MODE;
                Objects.requireNonNull(helper);
                // A null or already hidden dialog is skipped, so only a visible dialog is
                // dismissed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ReferralEventsHolder.ReferralEvents.trackUpdate(false, SettingsPreferences.getInstance().getLatestAppVersion());
                // Storing false under this key records that the update prompt was declined; the
                // tracking call before it reports the latest known app version with a false flag.
                PreferenceStore.getInstance().putBoolean("can_show_update_app_dialog", false);
                return;
            }
            case 3: {
                BundleAdapter adapter = (BundleAdapter) this.first;
                DiscountAddon bundleProduct = (DiscountAddon) this.second;
                int viewType = BundleAdapter.VIEW_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundleProduct, "$bundleProduct");
                // Tapping the selected bundle again clears the selection
                if (!kotlin.jvm.internal.Intrinsics.areEqual(adapter.getSelectedAddon(), bundleProduct)) {
                    addon = bundleProduct;
                }
                // Addon is either the tapped product or null, so the stored selection and the
                // value passed to the callback always agree.
                adapter.setSelectedAddon(addon);
                adapter.getOnItemClick().invoke(addon);
                // Every row is rebound because both the newly selected row and any previously
                // selected row need to redraw.
                adapter.notifyDataSetChanged();
                return;
            }
            case 4: {
                InsuranceHomeFragment fragment = (InsuranceHomeFragment) this.first;
                Action.Button button = (Action.Button) this.second;
                int index = InsuranceHomeFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, "$action");
                ActionTracker navigator = fragment.insuranceNavigator;
                // With no navigator the button press is ignored.
                if (navigator != null) {
                    navigator.track(button.getAction(), null);
                }
                return;
            }
            case 5: {
                NpsStartDialog startDialog = (NpsStartDialog) this.first;
                NpsCard popup = (NpsCard) this.second;
                int code = NpsStartDialog.UNSET_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startDialog, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popup, "$popup");
                startDialog.getViewModel().selectType(popup.getType());
                return;
            }
            case 6: {
                CreditCardTileViewHolder holder = (CreditCardTileViewHolder) this.first;
                Action itemAction = (Action) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemAction, "$action");
                holder.callbacks.onAction(itemAction);
                return;
            }
            default: {
                ReferralsAdapter adapter = (ReferralsAdapter) this.first;
                ReferralSummary.ReferralReward referralReward = (ReferralSummary.ReferralReward) this.second;
                int viewType = ReferralsAdapter.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(referralReward, "$referralReward");
                ReferralsViewModel viewModel = adapter.viewModel;
                Objects.requireNonNull(viewModel);
                // The reward is published as dialog state before the navigator closes, so the
                // state is already set when onClose runs.
                viewModel.getDialogState().setValue(referralReward);
                viewModel.navigator.onClose();
                return;
            }
        }
    }
}
