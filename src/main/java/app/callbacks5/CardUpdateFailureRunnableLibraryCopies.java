package app.callbacks5;

import l1.QueuedTask;
import zt.ExecutorHolder;
import zt.TaskRunner;

// Copy of a library task-queue internal merged into CardUpdateFailureRunnable by the shrinker (its default branch);
// it uses obfuscated library types that cannot compile here; the app only builds that runnable with kind 0.
final class CardUpdateFailureRunnableLibraryCopies {
    public Object target;
    public Object argument;
    public Object extra;

    // CardUpdateFailureRunnable.run()'s former default branch.
    public final void run() {
        switch (0) {
            default:
                {
                    ExecutorHolder holder = (ExecutorHolder) this.target;
                    Runnable preRunnable = (Runnable) argument;
                    TaskRunner.Entry entry = (TaskRunner.Entry) extra;
                    // The pre-runnable and the entry run together as one QueuedTask on the
                    // holder's executor.
                    holder.executor.execute(new QueuedTask(preRunnable, entry, 2));
                    return;
                }
        }
    }
}
