/*
 * Passes the boolean fixed at construction to settings.withPopUpValue and returns that result.
 * Before that it writes the value of getPopUp() back into the public popUp field of the same
 * settings object.
 */
package app.mapper;

import app.roaming.model.MarketingSettings;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class BooleanFlagMapper implements Function {
    public final boolean popUpValue;

    @Override
    public final Object apply(Object obj) {
        boolean popUpValue = this.popUpValue;
        MarketingSettings settings = (MarketingSettings) obj;
        Intrinsics.checkNotNullParameter(settings, "it");
        settings.popUp = settings.getPopUp();
        return settings.withPopUpValue(popUpValue);
    }

    public BooleanFlagMapper(boolean popUpValue) {
        this.popUpValue = popUpValue;
    }
}
