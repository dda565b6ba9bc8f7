package app.callbacks;

import reactive.VoidAction;

/**
 * A shared stateless action whose run does nothing. Reuse INSTANCE.
 */
public final class NoOpAction implements VoidAction {
    public static final NoOpAction INSTANCE;

    static {
        NoOpAction noOpAction = new NoOpAction();
        INSTANCE = noOpAction;
    }

    @Override
    public final void run() {
    }
}
