package app.callbacks3;

import android.util.JsonReader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

// Copies of datatransport SQLiteEventStore / Crashlytics JSON transform internals merged into FunctionalHelpers by the shrinker;
// they use package-private/internal library members, so they cannot compile; nothing in the app calls them.
final class FunctionalHelpersLibraryCopies {
    @Override
    public Object apply(Object obj) {
        // Never returns normally. The incoming error always comes back wrapped as the cause of a
        // SynchronizationException.
        Throwable error = (Throwable) obj;
        com.google.android.datatransport.Encoding encoding = com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.w;
        throw new SynchronizationException("Timed out while trying to acquire the lock.", error);
    }

    @Override
    public Object b(JsonReader jsonReader) {
        return hu.a_2.a(jsonReader);
    }
}
