package app.article.ui;

import android.util.JsonReader;
import app.report.json.ReportJsonParser;

// Copies of Crashlytics JSON transform internals merged into BillsTimelineNonNullFilter by the shrinker;
// they use package-private/internal library members, so they cannot compile; nothing in the app calls them.
final class BillsTimelineNonNullFilterLibraryCopies {
    @Override
    public final Object read(JsonReader jsonReader) {
        return ReportJsonParser.parseEntry(jsonReader);
    }
}
