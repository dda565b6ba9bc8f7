/*
 * Builds and shows a confirmation dialog from a loaded port-in status. The message fills the
 * early-upgrade disclaimer with the donor network's name, the number as "+code number" and an
 * optional activation-date sentence. The positive button calls confirm, which hands the same
 * status to the fragment's activity when that activity is a PortInStatusListener. The cancel
 * button gets no action.
 */
package app.portin;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.callbacks4.PortInStatusListener;
import app.dashboard5.ErrorDialogs;
import app.dashboard5.FileShareUtils;
import com.alsabex.api.model.account.PortInState;
import com.alsabex.selfcare.data.model.PortInStatusModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.ui.fragment.EarlyUpgradeFragment;

/**
 * The early upgrade's confirmation dialog: its button hands the loaded port-in status to the host
 * screen (a PortInStatusListener), which goes on with the upgrade.
 */
public final class PortInDialogActions implements DialogHelper.DialogActions {
   private final PortInStatusModel status;
   private final EarlyUpgradeFragment fragment;

   public PortInDialogActions(PortInStatusModel status, EarlyUpgradeFragment fragment, int kind) {
      this.status = status;
      this.fragment = fragment;
   }

   @Override
   public void show() {
      Context context = fragment.getContext();
      // A fragment with no context is not attached, so no dialog is shown.
      if (context == null) {
         return;
      }
      // Asks with the screen's own disclaimer: the number, the network it leaves and when it moves.
      PortInState state = status.getPortInState();
      String date = FileShareUtils.formatDate(state.availableActivationDate);
      // An empty formatted date drops the date sentence, and an empty string fills its place in
      // the disclaimer.
      String when = date.isEmpty() ? "" : context.getString(R.string.early_upgrade_disclaimer_date, date);
      // For example, countryCode "44" and portingNumber "7700900123" show as "+44 7700900123". A
      // missing donor network shows as an empty name.
      ErrorDialogs.createDialogWithButtons(context,
            context.getString(R.string.early_upgrade_fragment_title),
            context.getString(R.string.early_upgrade_disclaimer,
                  state.currentDonorNetwork == null ? "" : state.currentDonorNetwork.name,
                  "+" + state.countryCode + " " + state.portingNumber, when),
            this::confirm, null,
            context.getString(R.string.early_upgrade_success_dialog_positive_button),
            context.getString(R.string.common_cancel)).show();
   }

   private void confirm() {
      FragmentActivity activity = fragment.getActivity();
      // instanceof is also false for a null activity, so a tap after the fragment has left its
      // activity does nothing.
      if (activity instanceof PortInStatusListener) {
         ((PortInStatusListener) activity).onPortInStatus(status);
      }
   }
}
