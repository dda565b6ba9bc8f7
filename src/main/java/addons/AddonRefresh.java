/*
 * Wraps a call to AddonsPresenter.toggleAddon in a Runnable, capturing the presenter, addon model,
 * target state and completion listener at construction so they can be replayed later unchanged.
 */
package addons;

import com.alsabex.api.model.account.GeneralAddonModel;

import kotlin.jvm.internal.Intrinsics;

public final class AddonRefresh implements Runnable {

    public final AddonsPresenter addonsPresenter;

    public final GeneralAddonModel generalAddonModel;

    public final boolean enabled;

    public final Runnable updateListener;

    public AddonRefresh(AddonsPresenter addonsPresenter, GeneralAddonModel generalAddonModel, boolean enabled, Runnable updateListener) {
        this.addonsPresenter = addonsPresenter;
        this.generalAddonModel = generalAddonModel;
        this.enabled = enabled;
        this.updateListener = updateListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AddonsPresenter addonsPresenter = this.addonsPresenter;
        GeneralAddonModel generalAddonModel = this.generalAddonModel;
        boolean enabled = this.enabled;
        Runnable updateListener = this.updateListener;
        // Presenter and listener are checked for null, so a missing one throws here before any
        // toggle; the addon model is passed on unchecked.
        Intrinsics.checkNotNullParameter(addonsPresenter, "this$0");
        Intrinsics.checkNotNullParameter(updateListener, "$mUpdateListener");
        // Both flags are true here, while the switch click path in AddonToggleListener passes
        // false for them.
        addonsPresenter.toggleAddon(generalAddonModel, enabled, true, true, updateListener);
    }
}
