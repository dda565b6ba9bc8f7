/*
 * Holds a target and an extra argument, but running it with any kind throws IllegalStateException,
 * so it performs no action.
 */
package app.data.db;


import java.util.Collections;
import java.util.Objects;

public final class TokenRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public TokenRunnable(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                throw new IllegalStateException();
            default:
                throw new IllegalStateException();
        }
    }
}
