package bonus3;

import android.view.View;

import app.dashboard.callback2.DashboardCallbacks;
import results.ResultConverter;
import com.alsabex.api.model.account.GeneralAddonModel;
import com.alsabex.selfcare.data.model.DashboardDataModel;
import com.alsabex.selfcare.ui.bonus.CirclesFirstFragment;
import events.InternalEventController;
import org.koin.java.KoinJavaComponent;

/**
 * The confirm button of the golden-circle subscribe dialog, told before the dialog's subscribe action
 * runs: once the account reloads after the subscription (the dashboard carries the membership), the
 * screen loads again and shows it.
 */
public final class SubscribeOptionListener implements View.OnClickListener {
   private final CirclesFirstFragment fragment;
   private final GeneralAddonModel addon;

   public SubscribeOptionListener(CirclesFirstFragment fragment, GeneralAddonModel addon, int kind) {
      this.fragment = fragment;
      this.addon = addon;
   }

   @Override
   public void onClick(View view) {
      InternalEventController events = KoinJavaComponent.get(InternalEventController.class);
      events.getCallbackDispatcher().addListener(new DashboardCallbacks.DashboardCallbacksAdapter() {
         @Override
         public void onDashboardLoaded(ResultConverter source, DashboardDataModel dashboard) {
            events.getCallbackDispatcher().removeListener(this);
            if (fragment.isAdded()) {
               fragment.onDismiss();
            }
         }
      });
   }
}
