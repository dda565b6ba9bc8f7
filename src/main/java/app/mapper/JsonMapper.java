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

/**
 * caseIndex chooses the behaviour, and indexes above 5 take the roaming-items branch.
 */
public final class JsonMapper implements Function {
    public static final JsonMapper ENTITY = new JsonMapper(0);
    public static final JsonMapper JSON_TO_TRUE = new JsonMapper(1);
    public static final JsonMapper OPTIONS_MAP = new JsonMapper(2);
    public static final JsonMapper RATE_DATA = new JsonMapper(3);
    public static final JsonMapper RESULT_TO_TRUE = new JsonMapper(4);
    public static final JsonMapper API_RESPONSE = new JsonMapper(5);
    public static final JsonMapper ROAMING_ITEMS = new JsonMapper(6);
    public final int caseIndex;

    public JsonMapper(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object apply(Object object) {
        int i = this.caseIndex;
        switch (i) {
            case 0:
                JSONObject it = (JSONObject) object;
                return new EntityResponse(it);
            case 1:
                // This is always true, whatever the input.
                return Boolean.valueOf(!false);
            case 2:
                JSONArray jsonArray = (JSONArray) object;
                int i2 = BaseDashBoardFragment.CONTACTS_PERMISSION_REQUEST;
                // The map goes from option_id to a typed value. A later entry with the same
                // option_id replaces an earlier one.
                HashMap hashMap = new HashMap();
                int length = jsonArray.length();
                for (int i3 = 0; i3 < length; i3 = i3 + 1) {
                    JSONObject optJSONObject = jsonArray.optJSONObject(i3);
                    String optString = optJSONObject.optString("option_id");
                    String optString2 = optJSONObject.optString("value_type");
                    boolean isBoolean = "Boolean".equals(optString2);
                    String str2 = null;
                    Object obj = null;
                    // Value types are matched case-sensitively. An unrecognised type, or a JSON
                    // value that is not an object, stores null under the key.
                    if (isBoolean) {
                        obj = RateParser.getBoolean(optJSONObject, "value", false);
                    } else if ("String".equals(optString2)) {
                        obj = optJSONObject.optString("value");
                    } else if ("Integer".equals(optString2)) {
                        // optInt gives 0 when the value is missing or not numeric.
                        obj = Integer.valueOf(optJSONObject.optInt("value"));
                    } else if ("JSON".equals(optString2)) {
                        JSONObject jSONObject3 = optJSONObject.optJSONObject("value");
                        if (jSONObject3 != null) {
                            boolean validForVerification = jSONObject3.optBoolean("validForVerification");
                            String firstLetter = jSONObject3.optString("firstLetter");
                            // The stored text "null", in any letter case, becomes a Java null,
                            // both for firstLetter here and for lastLetter below.
                            if (firstLetter != null && firstLetter.equalsIgnoreCase("null")) {
                                firstLetter = null;
                            }
                            String lastLetter = jSONObject3.optString("lastLetter");
                            if (lastLetter == null || !lastLetter.equalsIgnoreCase("null")) {
                                str2 = lastLetter;
                                obj = str2;
                            }
                            obj = new VerificationInfo(validForVerification, firstLetter, str2);
                        }
                    } else if ("Time".equals(optString2)) {
                        // Time values are kept as raw strings and are not parsed.
                        obj = optJSONObject.optString("value");
                    }
                    hashMap.put(optString, obj);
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
                // The event is wrapped in an Observable for use with flatMap.
                return Observable.just(new SettingsViewModel.ViewEvent.RoamingItems(it4));
        }
    }
}
