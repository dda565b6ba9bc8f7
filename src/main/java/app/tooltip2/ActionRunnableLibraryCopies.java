package app.tooltip2;

import java.util.concurrent.Callable;

import app.async.AsyncResultHelper;

// Copy of a library's callable-to-callback step merged into ActionRunnable by the shrinker (default kind);
// it uses library internals not served here, so it cannot compile; nothing in the app builds that kind.
final class ActionRunnableLibraryCopies {
    public final void run() {
        switch (kind) {
            default:
                // Runs the callable and hands its result or failure to the pending callback.
                Callable c = (Callable) this.target;
                AsyncResultHelper.Pending helper = (AsyncResultHelper.Pending) this.payload;
                // onSuccess is reached only when call() returns normally. Any Exception from
                // call() goes to onError instead.
                try {
                    Object result = c.call();
                    ((AsyncResultHelper.ResultCallback) helper).onSuccess(result);
                } catch (Exception event) {
                    ((AsyncResultHelper.ResultCallback) helper).onError(event);
                }
                return;
        }
    }
}
