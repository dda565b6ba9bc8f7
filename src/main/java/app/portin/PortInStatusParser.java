/*
 * Fills one PortInState in the constructor from a JSON reply, reading its "result" object or else
 * the root. Strings and dates go through the JsonUtils helpers, and the two flags default to false
 * when missing. Donor networks and start dates go into new lists that keep only the entries that
 * parse.
 */
package app.portin;

import com.alsabex.api.model.account.PortInState;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;

import util.JsonUtils;

/**
 * Reads the port-in status answer (its "result" object, or the top level without one) into a
 * {@link PortInState}, under the model's field names.
 */
public final class PortInStatusParser {
    public final PortInState portInState = new PortInState();

    public PortInStatusParser(JSONObject json) {
        // optJSONObject gives null both when "result" is missing and when it is not an object, so
        // in either case the root is read.
        JSONObject result = json.optJSONObject("result");
        if (result == null) {
            result = json;
        }
        portInState.status = JsonUtils.getString(result, "status");
        portInState.countryCode = JsonUtils.getString(result, "countryCode");
        portInState.portingNumber = JsonUtils.getString(result, "portingNumber");
        portInState.currentDonorNetwork = parseNetwork(result.optJSONObject("currentDonorNetwork"));
        portInState.startDate = JsonUtils.parseDate(JsonUtils.getString(result, "startDate"));
        portInState.availableActivationDate = JsonUtils.parseDate(JsonUtils.getString(result, "availableActivationDate"));
        // optBoolean gives false when the key is missing.
        portInState.isScheduled = result.optBoolean("isScheduled");
        portInState.isDocsSelected = result.optBoolean("isDocsSelected");
        portInState.donorNetworkList = new ArrayList<>();
        JSONArray networks = result.optJSONArray("donorNetworkList");
        // The null check in the loop condition turns a missing array into an empty list rather
        // than null.
        for (int i = 0; networks != null && i < networks.length(); i++) {
            PortInState.DonorNetwork network = parseNetwork(networks.optJSONObject(i));
            // Entries that are not objects come back null from parseNetwork and are dropped, so
            // [{…}, 5] yields one network.
            if (network != null) {
                portInState.donorNetworkList.add(network);
            }
        }
        portInState.startDates = new ArrayList<>();
        JSONArray dates = result.optJSONArray("startDates");
        for (int i = 0; dates != null && i < dates.length(); i++) {
            // optString with a null fallback yields null for a missing entry, and only non-null
            // dates are kept.
            Date date = JsonUtils.parseDate(dates.optString(i, null));
            if (date != null) {
                portInState.startDates.add(date);
            }
        }
    }

    /**
     * A null object gives null, so currentDonorNetwork stays null when the key is missing.
     */
    private static PortInState.DonorNetwork parseNetwork(JSONObject json) {
        return json == null ? null : new PortInState.DonorNetwork(JsonUtils.getString(json, "name"), JsonUtils.getString(json, "code"));
    }
}
