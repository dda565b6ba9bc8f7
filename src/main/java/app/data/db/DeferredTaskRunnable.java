package app.data.db;

import com.alsabex.selfcare.discover.movies.MoviesDiscoverFragment;

/**
 * Follow-up posted by TaskRunnable after a delayed scroll. Kind 1: the movies list restore scroll has
 * settled, so the refresh indicator is ended.
 */
public final class DeferredTaskRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public DeferredTaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((MoviesDiscoverFragment) target).srlRefresh.setRefreshing(false);
            return;
        }
        throw new IllegalStateException();
    }
}
