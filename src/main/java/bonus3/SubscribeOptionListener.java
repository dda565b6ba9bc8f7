package bonus3;

import android.content.Context;
import android.view.View;

import api.AddonService;
import app.dashboard5.ErrorDialogs;
import com.alsabex.api.model.account.GeneralAddonModel;
import com.alsabex.api.model.account.SubscribeAction;
import com.alsabex.api.retrofit.exception.GeneralServiceException;
import com.alsabex.selfcare.ui.bonus.CirclesFirstFragment;
import errors.ErrorMapper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.UUID;
import org.koin.java.KoinJavaComponent;

/**
 * The confirm button of the golden-circle subscribe dialog: subscribes the add-on, then reloads the
 * screen; a failure is shown in an error dialog.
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
      AddonService service = KoinJavaComponent.get(AddonService.class);
      service.purchaseAddon(addon.getId(), SubscribeAction.subscribe.name(), null, UUID.randomUUID().toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> fragment.onDismiss(), error -> {
               Context context = fragment.getContext();
               if (context != null) {
                  GeneralServiceException e = ErrorMapper.map(error, context);
                  ErrorDialogs.createDialog(context, e.getTitle(), e.getDescription()).show();
               }
            });
   }
}
