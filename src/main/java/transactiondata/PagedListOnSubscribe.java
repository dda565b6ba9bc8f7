/*
 * Turns a Paging DataSource.Factory into an RxJava Observable. subscribe emits a first PagedList.
 * Each time the current DataSource is invalidated, a rebuild runs on the fetch executor and emits
 * a fresh list. The current source and the emitter are fields shared by these callbacks, so a
 * second subscribe would replace the emitter that they use. cancel unhooks the invalidation
 * callback when the subscriber disposes.
 */
package transactiondata;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import java.util.concurrent.Executor;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * Emits a paged list built from the factory's data source, and a fresh one each time that source
 * is invalidated; stops listening when the subscriber goes.
 */
public final class PagedListOnSubscribe<K, V> implements ObservableOnSubscribe<PagedList<V>>,
        DataSource.InvalidatedCallback, Cancellable, Runnable {
    private final K initialKey;
    private final PagedList.Config config;
    private final DataSource.Factory<K, V> factory;
    private final Executor notifyExecutor;
    private final Executor fetchExecutor;
    private DataSource<K, V> dataSource;
    private ObservableEmitter<PagedList<V>> emitter;

    public PagedListOnSubscribe(K initialKey, PagedList.Config config, DataSource.Factory<K, V> factory,
                                Executor notifyExecutor, Executor fetchExecutor) {
        this.initialKey = initialKey;
        this.config = config;
        this.factory = factory;
        this.notifyExecutor = notifyExecutor;
        this.fetchExecutor = fetchExecutor;
    }

    @Override
    public void subscribe(ObservableEmitter<PagedList<V>> emitter) {
        this.emitter = emitter;
        // The cancellable is set before the first list is built, so disposal from then on detaches
        // the callback from whichever source is current.
        emitter.setCancellable(this);
        emitter.onNext(createPagedList());
    }

    @Override
    public void onInvalidated() {
        // A disposed stream is not rebuilt. Otherwise the new source and list are created on the
        // fetch executor, not on the thread that reported the invalidation.
        if (!emitter.isDisposed()) {
            fetchExecutor.execute(this);
        }
    }

    @Override
    public void run() {
        emitter.onNext(createPagedList());
    }

    @Override
    public void cancel() {
        if (dataSource != null) {
            dataSource.removeInvalidatedCallback(this);
        }
    }

    private PagedList<V> createPagedList() {
        PagedList<V> list;
        // A source invalidated during its own build yields a detached list. The loop then creates
        // another source, and repeats until a list comes back attached.
        do {
            if (dataSource != null) {
                // The old source is unhooked first, so a late invalidation from it cannot start
                // another rebuild.
                dataSource.removeInvalidatedCallback(this);
            }
            dataSource = factory.create();
            dataSource.addInvalidatedCallback(this);
            list = new PagedList.Builder<>(dataSource, config)
                    .setNotifyExecutor(notifyExecutor)
                    .setFetchExecutor(fetchExecutor)
                    .setInitialKey(initialKey)
                    .build();
        } while (list.isDetached());
        return list;
    }
}
