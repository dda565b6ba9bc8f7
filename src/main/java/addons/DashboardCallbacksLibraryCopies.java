/*
 * Three callback bodies, each casting the shared target field to its own receiver: one forwards a
 * finished task into a completion, one reports each cursor row as an event dropped after reaching
 * the retry limit, and one runs store maintenance as a guarded block.
 */
package addons;

import android.database.Cursor;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import encoding.PayloadEncoding;
import executors.BackgroundExecutors;
import flow.PendingResult;
import flow.ResultSource;
import flow.TaskCallback;
import guard.LockGuard;
import store.LocalEventStore;
import store.StoreMaintenance;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

// Copies of datatransport SQLiteEventStore / Firebase task internals merged into DashboardCallbacks by the shrinker;
// they use package-private/internal library members, so they cannot compile; nothing in the app calls them.
final class DashboardCallbacksLibraryCopies {
    @Override // flow.TaskCallback
    public Object onComplete(PendingResult task) {
        // A successful task's result goes to the target's completion, else its exception; a task
        // with neither leaves the completion unset, and null is returned in every branch.
        ResultSource resultSource = (ResultSource) this.target;
        ExecutorService executorService = BackgroundExecutors.DEFAULT;
        if (task.isSuccessful()) {
            resultSource.completion.setResult(task.getResult());
            return null;
        } else if (task.getException() != null) {
            resultSource.completion.setException(task.getException());
            return null;
        } else {
            return null;
        }
    }

    @Override // store.LocalEventStore.Transform
    public Object apply(Object obj) {
        LocalEventStore eventStore = (LocalEventStore) this.target;
        Cursor cursor = (Cursor) obj;
        PayloadEncoding encoding = LocalEventStore.DEFAULT_ENCODING;
        // Throws before any row is read when the target is null; an empty cursor records nothing.
        Objects.requireNonNull(eventStore);
        while (cursor.moveToNext()) {
            eventStore.recordDroppedEvent(cursor.getInt(0), LogEventDropped.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }

    @Override // guard.LockGuard.GuardedBlock
    public Object execute() {
        return ((StoreMaintenance) this.target).perform();
    }
}
