package app.json;

import org.json.JSONObject;

/**
 * An entity answer kept as its JSON object, for readers that pick their own fields.
 */
public final class EntityResponse {
    public final JSONObject json;

    public EntityResponse(JSONObject json) {
        this.json = json;
    }
}
