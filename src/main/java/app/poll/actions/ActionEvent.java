package app.poll.actions;

import com.alsabex.selfcare.noncircles.ui.velrivel.action.ActionType;

import java.util.Map;

/**
 * An action raised by a poll or widget view for its host to handle, with the values it needs
 * (e.g. "poll" and "bitmap" for SHARE_POLL, "widget_action" for DO_WIDGET_ACTION).
 */
public class ActionEvent {
    public final ActionType actionType;
    public final Map<String, Object> data;

    public ActionEvent(ActionType actionType, Map<String, Object> data) {
        this.actionType = actionType;
        this.data = data;
    }
}
