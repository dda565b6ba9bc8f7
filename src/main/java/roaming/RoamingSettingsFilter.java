package roaming;

import app.roaming.model.RoamingResponse;

import io.reactivex.functions.Predicate;

/**
 * Keeps a roaming response that has no roaming status section: the settings list then shows the
 * stored dashboard roaming toggle in its place.
 */
public final class RoamingSettingsFilter implements Predicate<RoamingResponse> {
    public static final RoamingSettingsFilter INSTANCE = new RoamingSettingsFilter();

    @Override
    public boolean test(RoamingResponse response) {
        return response.getRoamingStatus() == null;
    }
}
