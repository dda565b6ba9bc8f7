/*
 * Converts raw JSON values and lists into app objects as an RxJava Function, with one shared
 * instance per conversion held in the static constants. Each instance keeps the case number it was
 * built with, and apply switches on it, so the constant chosen decides how the input is cast and
 * what comes out. An input of another type fails with a ClassCastException. Cases 1 and 4 ignore
 * their input and return true. Case 6, and any index above 5, wraps a list in a one-item
 * Observable instead of returning a plain value.
 */
package app.mapper;

import parser.ApiResponse;
import app.json.EntityResponse;
import app.json.RateItem;
import parser.RateParser;
import app.model.VerificationInfo;
import com.alsabex.selfcare.dashboard.telco.view.BaseDashBoardFragment;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

public final class JsonMapper implements Function {
    public static final JsonMapper ENTITY = new JsonMapper(0);
    public static final JsonMapper JSON_TO_TRUE = new JsonMapper(1);
    public static final JsonMapper OPTIONS_MAP = new JsonMapper(2);
    public static final JsonMapper RATE_DATA = new JsonMapper(3);
    public static final JsonMapper RESULT_TO_TRUE = new JsonMapper(4);
    public static final JsonMapper API_RESPONSE = new JsonMapper(5);
    public static final JsonMapper ROAMING_ITEMS = new JsonMapper(6);
    /**
     * Chosen once at construction and never changed; it selects the branch in apply.
     */
    public final int caseIndex;

    public JsonMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object apply(Object object) {
        int i = this.caseIndex;
        switch (i) {
            case 0:
                JSONObject it = (JSONObject) object;
                return new EntityResponse(it);
            case 1:
                // Always Boolean.TRUE, whatever the input.
                return Boolean.valueOf(!false);
            case 2:
                JSONArray jsonArray = (JSONArray) object;
                int i2 = BaseDashBoardFragment.CONTACTS_PERMISSION_REQUEST;
                HashMap hashMap = new HashMap();
                int length = jsonArray.length();
                // Builds a map from option_id to a typed value, e.g.
                // [{"option_id":"a","value_type":"Integer","value":5}] gives {a=5}. A later entry
                // with the same option_id replaces an earlier one, and an unrecognised value_type
                // stores null under its id.
                for (int index = 0; index < length; index = index + 1) {
                    JSONObject optionJson = jsonArray.optJSONObject(index);
                    String optionId = optionJson.optString("option_id");
                    String valueType = optionJson.optString("value_type");
                    boolean isBoolean = "Boolean".equals(valueType);
                    String lastLetterValue = null;
                    Object value = null;
                    if (isBoolean) {
                        value = RateParser.getBoolean(optionJson, "value", false);
                    } else if ("String".equals(valueType)) {
                        value = optionJson.optString("value");
                    } else if ("Integer".equals(valueType)) {
                        value = Integer.valueOf(optionJson.optInt("value"));
                    } else if ("JSON".equals(valueType)) {
                        JSONObject valueJson = optionJson.optJSONObject("value");
                        // A JSON option without an object under "value" keeps a null value.
                        if (valueJson != null) {
                            boolean validForVerification = valueJson.optBoolean("validForVerification");
                            String firstLetter = valueJson.optString("firstLetter");
                            // The literal text "null", in any letter case, is turned into a real
                            // null.
                            if (firstLetter != null && firstLetter.equalsIgnoreCase("null")) {
                                firstLetter = null;
                            }
                            String lastLetter = valueJson.optString("lastLetter");
                            // lastLetterValue stays null when the text is "null"; the value
                            // assigned here is replaced just below by the VerificationInfo.
                            if (lastLetter == null || !lastLetter.equalsIgnoreCase("null")) {
                                lastLetterValue = lastLetter;
                                value = lastLetterValue;
                            }
                            value = new VerificationInfo(validForVerification, firstLetter, lastLetterValue);
                        }
                    } else if ("Time".equals(valueType)) {
                        // Time values are kept as their raw string, not parsed.
                        value = optionJson.optString("value");
                    }
                    hashMap.put(optionId, value);
                }
                return hashMap;
            case 3:
                JSONObject it2 = (JSONObject) object;
                return new RateItem(it2).data;
            case 4:
                return Boolean.valueOf(!false);
            case 5:
                JSONObject it3 = (JSONObject) object;
                return new ApiResponse(it3);
            default:
                List it4 = (List) object;
                // Returns an Observable rather than the event itself, so the caller receives a
                // stream of one RoamingItems event.
                return Observable.just(new SettingsViewModel.ViewEvent.RoamingItems(it4));
        }
    }
}
