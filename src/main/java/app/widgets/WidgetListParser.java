/*
 * Maps stream values for two repositories through one Function chosen by the case index. Case 0
 * reads an HTTP response body as JSON and turns each entry of its "widgets" array into a typed
 * item, looking the "type" string up in a mapping with UNHANDLED_WIDGET as the fallback and
 * parsing with the parser registered for that type. Every other index turns a roaming response
 * into a toggle item built from the stored roaming status.
 */
package app.widgets;

import com.alsabex.selfcare.noncircles.ui.velrivel.data.WidgetType;

import kotlin.jvm.internal.Intrinsics;

import app.roaming.SettingRoamingInfoToggleItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import velrivel.VelriVelItem;

import timber.log.Timber;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parsers.PollingGameParser;
import parsers.WidgetParser;

import retrofit2.Response;

import app.roaming.model.RoamingResponse;

import app.telco.RoamingSettingsRepository;

import io.reactivex.functions.Function;

import widget.WidgetMapper;

import app.widget.WidgetModel;

public final class WidgetListParser implements Function {
    public final int caseIndex;
    public final Object owner;

    public WidgetListParser(Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) throws IOException, JSONException {
        int index = this.caseIndex;
        int i = 0;
        switch (index) {
            case 0: {
                WidgetRepository repository = (WidgetRepository) this.owner;
                Response response = (Response) value;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(response, "it");
                ResponseBody body = (ResponseBody) response.body();
                ArrayList result = null;
                // A missing body, or a JSON object without a "widgets" array, gives null rather
                // than an empty list.
                if (body != null) {
                    // string() reads the whole body in one go and closes it; an IOException from
                    // that read, or a JSONException when the text is not a JSON object, escapes
                    // apply.
                    String json = body.string();
                    if (json != null) {
                        ArrayList widgets = new ArrayList<>();
                        JSONArray array = new JSONObject(json).optJSONArray("widgets");
                        if (array != null) {
                            int length = array.length();
                            for (; i < length; i++) {
                                // getJSONObject and getString("type") sit outside the try, so one
                                // entry that is not an object or lacks "type" throws out of apply
                                // and drops the whole list; only failures in parse are logged and
                                // skipped.
                                JSONObject jsonObject = array.getJSONObject(i);
                                WidgetType.Companion companion = WidgetType.Companion;
                                String widgetType = jsonObject.getString("type");
                                Intrinsics.checkNotNullExpressionValue(widgetType, "widgetJson.getString(TYPE)");
                                Objects.requireNonNull(companion);
                                WidgetType type = WidgetType.getMapping().get(widgetType);
                                if (type == null) {
                                    type = WidgetType.UNHANDLED_WIDGET;
                                }
                                try {
                                    WidgetMapper mapper = repository.mapper;
                                    Objects.requireNonNull(mapper);
                                    Intrinsics.checkNotNullParameter(type, "type");
                                    WidgetParser parser = mapper.getParsers().get(type);
                                    if (parser == null) {
                                        // A type with no registered parser, including
                                        // UNHANDLED_WIDGET if it has none, is parsed with a new
                                        // PollingGameParser built from the mapper's Gson.
                                        parser = new PollingGameParser(mapper.gson);
                                    }
                                    WidgetModel widget = parser.parse(jsonObject);
                                    widgets.add(new VelriVelItem(type, widget));
                                } catch (JSONException e) {
                                    Timber.e(e);
                                }
                            }
                            result = widgets;
                        }
                    }
                }
                return result;
            }
            default: {
                RoamingSettingsRepository repository = (RoamingSettingsRepository) this.owner;
                RoamingResponse response = (RoamingResponse) value;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(response, "it");
                // No field of the response is read; the item takes the current stored roaming
                // status and a fixed false.
                return new SettingRoamingInfoToggleItem(repository.emailStore.roamingInfoStatus.get(), false);
            }
        }
    }
}
