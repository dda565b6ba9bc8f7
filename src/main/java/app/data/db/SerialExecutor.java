/*
 * Runs submitted tasks one at a time, in submission order, on the wrapped executor. Each task is
 * wrapped so that when it finishes or throws, scheduleNext hands the next queued task to the
 * executor; active is null only when the last poll found the queue empty.
 */
package app.data.db;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {

    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Runnable active;

    public SerialExecutor(final Executor executor) {
        this.executor = executor;
    }

    public synchronized void scheduleNext() {
        Runnable active = this.tasks.poll();
        this.active = active;
        if (active != null) {
            this.executor.execute(active);
        }
    }

    @Override
    synchronized public void execute(final Runnable command) {
        this.tasks.offer(new Runnable() {
            @Override
            public void run() {
                try {
                    command.run();
                } finally {
                    SerialExecutor.this.scheduleNext();
                }
            }

        });
        // If a task is already running, its wrapper will start this one when it finishes.
        if (this.active == null) {
            this.scheduleNext();
        }

    }
}
