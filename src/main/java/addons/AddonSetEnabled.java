/*
 * Runnable that records an analytics product-close event for one addon, reading the tracker from
 * the presenter's analytics when run rather than at construction.
 */
package addons;

import com.alsabex.api.model.account.GeneralAddonModel;
import com.alsabex.instrumentation.ViewIdentifierType;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.vas.VasTracker;

public final class AddonSetEnabled implements Runnable {

    public final AddonsPresenter addonsPresenter;

    public final GeneralAddonModel generalAddonModel;

    public final boolean enabled;

    public AddonSetEnabled(AddonsPresenter addonsPresenter, GeneralAddonModel generalAddonModel, boolean enabled) {
        this.addonsPresenter = addonsPresenter;
        this.generalAddonModel = generalAddonModel;
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AddonsPresenter addonsPresenter = this.addonsPresenter;
        GeneralAddonModel generalAddonModel = this.generalAddonModel;
        boolean enabled = this.enabled;
        Intrinsics.checkNotNullParameter(addonsPresenter, "this$0");
        VasTracker vasTracker = addonsPresenter.analytics.getVasTracker();
        // A null addon id fails the check below with an exception before anything is tracked.
        String addonId = generalAddonModel.getId();
        Intrinsics.checkNotNullExpressionValue(addonId, "model.id");
        // The last argument is the negated captured flag as text, so enabled true is reported as
        // "false".
        vasTracker.trackProductClose(addonId, ViewIdentifierType.addon.name(), String.valueOf(!enabled));
    }
}
