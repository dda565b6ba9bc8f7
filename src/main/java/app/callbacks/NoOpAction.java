/*
 * A shared RxJava Action whose run does nothing, for callers that need an Action but have no work
 * to do.
 */
package app.callbacks;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE;

    static {
        NoOpAction noOpAction = new NoOpAction();
        INSTANCE = noOpAction;
    }

    @Override
    public final void run() {
    }
}
