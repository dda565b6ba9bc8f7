package app.notification;

// Copy of a Google Play services/Firebase task-forwarding step merged into ActionRunnable by the shrinker (modes other than 0);
// it uses internal library members, so it cannot compile; the app posts only mode 0.
import addons.DashboardCallbacks;
import app.executors.BackgroundExecutors;
import app.tasks.ErrorResultWrapper;
import app.tasks.PendingResult;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

final class ActionRunnableLibraryCopies {
    public final void run() {
        switch (mode) {
            // Any other mode: a Callable yielding a PendingResult, the executor for its listener,
            // and an ErrorResultWrapper.
            default:
                Callable<? extends PendingResult> pendingResultCallable = (Callable) first;
                Executor mRetryExecutorService = (Executor) second;
                ErrorResultWrapper callback = (ErrorResultWrapper) third;
                ExecutorService backgroundIOExecutor = BackgroundExecutors.executorService;
                try {
                    ((PendingResult) pendingResultCallable.call()).addListener(mRetryExecutorService,
                            new DashboardCallbacks(callback));
                } catch (Exception exception) {
                    // An exception from call or addListener is reported through the callback's
                    // result and does not leave run.
                    callback.result.fail(exception);
                }
        }
    }
}
