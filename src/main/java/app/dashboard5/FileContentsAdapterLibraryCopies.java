package app.dashboard5;

import android.util.Base64;
import android.util.JsonReader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import java.io.IOException;
import java.util.Objects;

// Copies of datatransport SQLiteEventStore / Crashlytics JSON transform internals merged into FileContentsAdapter by the shrinker;
// they use package-private/internal library members, so they cannot compile; nothing in the app calls them.
final class FileContentsAdapterLibraryCopies {
    @Override
    public Object b(JsonReader jsonReader) throws IOException {
        // static field read; the value is not used
        com.google.firebase.encoders.DataEncoder ignored = hu.a_2.a;
        jsonReader.beginObject();
        String filename = null;
        byte[] contents = null;
        // Unknown keys are skipped. A repeated key keeps its last value.
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if (!name.equals("filename")) {
                if (!name.equals("contents")) {
                    jsonReader.skipValue();
                    continue;
                }
                contents = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                Objects.requireNonNull(contents, "Null contents");
                continue;
            }
            filename = jsonReader.nextString();
            Objects.requireNonNull(filename, "Null filename");
        }
        jsonReader.endObject();
        // Both properties are required. With neither present the message reads "Missing required
        // properties: filename contents".
        String missing;
        if (filename == null) {
            missing = " filename";
        } else {
            missing = "";
        }
        if (contents == null) {
            missing = missing + " contents";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new gu.g_2(filename, contents, null);
    }

    /**
     * Always throws, keeping the incoming error as the cause.
     */
    @Override
    public Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        // static field read; the value is not used
        com.google.android.datatransport.Encoding ignored = com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.w;
        throw new SynchronizationException("Timed out while trying to open db.", error);
    }
}
