package app.article.ui;

import android.database.Cursor;
import android.util.JsonReader;

import app.codec.DataFormat;
import app.functions.Condition;
import app.report.encoding.EncodingConfig;
import app.report.json.ReportJsonParser;
import app.report.model.ImmutableItems;
import app.report.model.ThreadInfo;
import app.storage.EventStore;
import app.util.TextJoiner;

import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each method answers a different interface, and each one works on its own argument type.
 */
public final class BillsTimelineMapper2 implements Condition, EventStore.CursorFunction, ReportJsonParser.ElementReader {
    public static final BillsTimelineMapper2 INSTANCE = new BillsTimelineMapper2();
    public static final BillsTimelineMapper2 SECOND_INSTANCE = new BillsTimelineMapper2();

    /**
     * True only when the promotion exists and both its title and its description are non-null and
     * non-empty.
     */
    @Override
    public final boolean test(Object obj) {
        BillsTimelineResponse billsTimelineResponse = (BillsTimelineResponse) obj;
        Intrinsics.checkNotNullParameter(billsTimelineResponse, "it");
        if (billsTimelineResponse.getPromotion() != null) {
            String title = billsTimelineResponse.getPromotion().getTitle();
            if (!(title == null || title.length() == 0)) {
                String description = billsTimelineResponse.getPromotion().getDescription();
                if (!(description == null || description.length() == 0)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Object apply(Object obj) {
        // Reads column 0 of the next row as a long, and gives 0 when there is no next row. The
        // cursor moves forward one row on each call.
        Cursor cursor = (Cursor) obj;
        DataFormat format = EventStore.DEFAULT_FORMAT;
        return Long.valueOf(cursor.moveToNext() ? cursor.getLong(0) : 0);
    }

    /**
     * Reads one thread object and needs all of "name", "importance" and "frames". Unknown keys are
     * skipped, and a repeated key keeps its last value.
     */
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        EncodingConfig config = ReportJsonParser.CONFIG;
        jsonReader.beginObject();
        String name = null;
        Integer importance = null;
        ImmutableItems frames = null;
        // Property order in the JSON does not matter, because every field is checked only after
        // the whole object has been read.
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            switch (key) {
                case "frames": {
                    ArrayList list = new ArrayList<>();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        list.add(ReportJsonParser.parseFrame(jsonReader));
                    }
                    jsonReader.endArray();
                    frames = new ImmutableItems<>(list);
                    break;
                }
                case "name":
                    name = jsonReader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "importance":
                    importance = jsonReader.nextInt();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Gathers the names of all missing properties, so a single exception reports every one of
        // them.
        String missing;
        if (name == null) {
            missing = " name";
        } else {
            missing = "";
        }
        if (importance == null) {
            missing = TextJoiner.join(missing, " importance");
        }
        if (frames == null) {
            missing = TextJoiner.join(missing, " frames");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(TextJoiner.join("Missing required properties:", missing));
        }
        return new ThreadInfo(name, importance, frames, null);
    }
}
