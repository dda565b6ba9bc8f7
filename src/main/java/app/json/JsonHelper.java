package app.json;

import org.json.JSONObject;

import util.JsonUtils;

/**
 * JSON reads under the name the response mappers call them by; see {@link JsonUtils}.
 */
public final class JsonHelper {
    private JsonHelper() {
    }

    /** The string under {@code key}, or null when the key is missing or JSON null. */
    public static String getString(JSONObject json, String key) {
        return JsonUtils.getString(json, key);
    }
}
