package app.ui.listeners2;

// Copy of a library task-completion action merged into ActionRunnable by the shrinker (kind 3 and up);
// its task type is a library internal, so it cannot compile; the app builds only kinds 0 to 2.
import tasks.CompletableTask;

final class ActionRunnableLibraryCopies {
    public final void run() {
        if (kind != 2) {
            ((CompletableTask) this.target).completed = true;
        }
    }
}
