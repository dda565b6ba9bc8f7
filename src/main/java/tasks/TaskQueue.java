package tasks;

/**
 * Queue of deferred tasks; PopupRunnable's fallback branch receives one of its {@link Task}s.
 */
public final class TaskQueue {

    /** One queued unit of work. */
    public interface Task {
    }
}
