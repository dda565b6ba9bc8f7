package addons;

import java.util.Objects;

import async.AsyncResultHelper;
import async.ExecutorHolder;
import lookup.Lookup;
import tasks.ResultRunnable;

// Copies of library executor/lookup internals merged into AddonToggleUpdate.run by the shrinker (its types 1 and
// default); they use library internals not served here, so they cannot compile; nothing in the app builds those types.
final class AddonToggleUpdateLibraryCopies {
    public final void run() {
        switch (this.type) {
            case 1:
                ExecutorHolder executorHolder = (ExecutorHolder) this.first;
                Runnable runnable = (Runnable) this.second;
                AsyncResultHelper.Result result = (AsyncResultHelper.Result) this.third;
                // Only schedules the runnable with its result on the holder's executor. Nothing
                // runs on the calling thread.
                executorHolder.executor.execute(new ResultRunnable(runnable, result, 3));
                return;
            default:
                Objects.requireNonNull((Lookup.Entry) this.first);
                throw null;
        }
    }
}
