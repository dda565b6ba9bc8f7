package mappers;

import app.roaming.SettingRoamingItem;
import app.roaming.model.RoamingResponse;
import app.roaming.model.RoamingStatus;

import io.reactivex.functions.Function;

import java.util.ArrayList;

/**
 * The roaming spending alert of a roaming response as its settings row, sent back under
 * "roaming_spending_alert". selected is the switch state when Boolean and the chosen value when
 * String.
 */
public final class ResponseItemMapper implements Function<RoamingResponse, SettingRoamingItem> {
    public static final ResponseItemMapper INSTANCE = new ResponseItemMapper();

    @Override
    public SettingRoamingItem apply(RoamingResponse response) {
        RoamingStatus alert = response.getRoamingSpendingAlert();
        Object selected = alert != null ? alert.getSelected() : null;
        return new SettingRoamingItem(
                alert != null && alert.getTitle() != null ? alert.getTitle() : "",
                alert != null && alert.getSubtitle() != null ? alert.getSubtitle() : "",
                selected instanceof Boolean ? (Boolean) selected : null,
                alert != null ? alert.getProcessingText() : null,
                true,
                alert != null ? alert.getType() : null,
                alert != null && alert.getList() != null ? new ArrayList<>(alert.getList()) : new ArrayList<>(),
                selected instanceof String ? (String) selected : "",
                "roaming_spending_alert");
    }
}
