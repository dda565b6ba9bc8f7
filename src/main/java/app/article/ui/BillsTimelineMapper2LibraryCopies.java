/*
 * Reads two stored formats into values. apply moves a Cursor to its next row and returns that
 * row's first column as a Long, with 0 for an empty cursor. read consumes one JSON object and
 * builds a ThreadInfo from its name, importance and frames, throwing when any of the three is
 * absent.
 */
package app.article.ui;

import android.database.Cursor;
import android.util.JsonReader;
import app.codec.DataFormat;
import app.report.encoding.EncodingConfig;
import app.report.json.ReportJsonParser;
import app.report.model.ImmutableItems;
import app.report.model.ThreadInfo;
import app.storage.EventStore;
import app.util.TextJoiner;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

// Copies of datatransport SQLiteEventStore / Crashlytics JSON transform internals merged into BillsTimelineMapper2 by the shrinker;
// they use package-private/internal library members, so they cannot compile; nothing in the app calls them.
final class BillsTimelineMapper2LibraryCopies {
    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        DataFormat format = EventStore.DEFAULT_FORMAT;
        // From the cursor's start this reads the first row. An empty result gives 0 rather than
        // null, so a caller cannot tell no row from a stored 0.
        return Long.valueOf(cursor.moveToNext() ? cursor.getLong(0) : 0);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        EncodingConfig config = ReportJsonParser.CONFIG;
        jsonReader.beginObject();
        String name = null;
        Integer importance = null;
        ImmutableItems frames = null;
        // Keys may come in any order; unknown ones are skipped so the keys after them are still
        // read.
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
        // Each absent property adds its name to the message in the order name, importance, frames.
        // If any one is absent the read throws, so a ThreadInfo is only built with all three
        // present.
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
