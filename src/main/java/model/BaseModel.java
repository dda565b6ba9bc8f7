package model;

import com.google.gson.annotations.SerializedName;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Common base of the app's response models: the optional description text, and the shapes of an
 * error's data and of the deep-link buttons an error dialog offers.
 */
public class BaseModel {
    @SerializedName("description")
    protected transient String description;

    public BaseModel() {
    }

    /** Reads the common fields from a JSON object string. */
    public BaseModel(String jsonString) throws JSONException {
        description = new JSONObject(jsonString).optString("description");
    }

    /** Extra data a backend error carries. */
    public static class ErrorData {
    }

    /** A dialog button: its label and the deep link it opens. */
    public static class DeepLinkButton {
        @SerializedName("text")
        public String text;
        @SerializedName("deep_link")
        public String deepLink;
    }
}
