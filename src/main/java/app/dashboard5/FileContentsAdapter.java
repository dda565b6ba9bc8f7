package app.dashboard5;

import android.util.Base64;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import app.roaming.model.RoamingResponse;
import app.roaming.model.RoamingStatus;

import java.io.IOException;
import java.util.Objects;

/**
 * Every constant is an equal, stateless instance. Which method runs depends only on the interface
 * the caller uses.
 */
public final class FileContentsAdapter implements io.reactivex.functions.BiFunction, io.reactivex.functions.Predicate, com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.b_2, hu.a_2.a_3, com.google.android.gms.tasks.SuccessContinuation {
    public static final FileContentsAdapter PREDICATE = new FileContentsAdapter();
    public static final FileContentsAdapter COMBINER = new FileContentsAdapter();
    public static final FileContentsAdapter JSON_PARSER = new FileContentsAdapter();
    public static final FileContentsAdapter ERROR_MAPPER = new FileContentsAdapter();

    /**
     * True only when a roaming cap exists and its type is non-null and non-empty.
     */
    @Override
    public boolean a(Object it) {
        boolean isEmpty;
        RoamingResponse response = (RoamingResponse) it;
        RoamingStatus roamingCap = response.getRoamingCap();
        if (roamingCap == null) {
            return false;
        }
        RoamingStatus status = response.getRoamingCap();
        String type = status.getType();
        if (type != null && type.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        return (!isEmpty);
    }

    /**
     * Keeps the first value. The second is only cast, so a non-Long second throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object value, Object second) {
        Long l = (Long) second;
        return value;
    }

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

    @Override
    public com.google.android.gms.tasks.Task e(Object obj) {
        return com.google.android.gms.tasks.Tasks.forResult(null);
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
