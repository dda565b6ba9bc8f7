package app.json;

import org.json.JSONObject;

/**
 * A detail answer kept as its JSON object, for readers that pick their own fields.
 */
public final class DetailResponse {
    public final JSONObject json;

    public DetailResponse(JSONObject json) {
        this.json = json;
    }
}
