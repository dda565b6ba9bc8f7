/*
 * Builds a model from a JSON string, letting the base class parse it and then filling description
 * from the same text.
 */
package app.description;

import model.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public final class DescriptionModel extends BaseModel {
    public DescriptionModel(String jsonString) throws JSONException {
        super(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        description = jsonObject.optString("description");
    }
}
