package app.json;

import com.alsabex.api.model.account.RateContainerModel;

import org.json.JSONObject;

import parser.RateParser;

/**
 * A rates answer read from JSON: {@code data} is the rate container under "data" (or at the top
 * when there is no "data").
 */
public final class RateItem {
    public final RateContainerModel data;

    public RateItem(JSONObject json) {
        JSONObject payload = json.has("data") ? json.optJSONObject("data") : json;
        data = RateParser.parse(payload != null ? payload : new JSONObject());
    }
}
