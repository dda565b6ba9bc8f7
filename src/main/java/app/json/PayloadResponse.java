package app.json;

import com.alsabex.api.model.account.UserPlanModel;

import org.json.JSONObject;

/**
 * An account answer read from JSON: {@code data} is the user's plan under "data" (or at the top
 * when there is no "data"), read from its "data_plan" and "update_forbidden_countdown".
 */
public final class PayloadResponse {
    public final UserPlanModel data;

    public PayloadResponse(JSONObject json) {
        JSONObject payload = json.has("data") ? json.optJSONObject("data") : json;
        if (payload == null) payload = new JSONObject();
        JSONObject dataPlan = payload.optJSONObject("data_plan");
        data = new UserPlanModel(dataPlan != null ? new UserPlanModel.DataPlan(dataPlan.optBoolean("unlimited")) : null,
                payload.optLong("update_forbidden_countdown"));
    }
}
