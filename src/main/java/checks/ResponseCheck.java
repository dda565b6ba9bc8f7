package checks;

import app.roaming.model.RoamingResponse;
import app.roaming.model.RoamingStatus;

import io.reactivex.functions.Predicate;

/**
 * Keeps a roaming response only when it carries a roaming spending alert with a non-empty type, so
 * the settings list shows that row only then.
 */
public final class ResponseCheck implements Predicate<RoamingResponse> {
    public static final ResponseCheck INSTANCE = new ResponseCheck();

    @Override
    public boolean test(RoamingResponse response) {
        RoamingStatus alert = response.getRoamingSpendingAlert();
        return alert != null && alert.getType() != null && alert.getType().length() != 0;
    }
}
