/*
 * Turns Room's invalidation tracking into a Flowable: subscribe registers an observer for
 * tableNames, emits Locks.SENTINEL once up front and again on every invalidation, and removes the
 * observer when the subscription is disposed. The emitted value carries no data; only its arrival
 * matters.
 */
package app.data.db;

import androidx.room.RoomDatabase;

import java.util.Set;

public class TableChangeFlowable implements io.reactivex.FlowableOnSubscribe<Object> {

    public final String[] tableNames;
    public final RoomDatabase database;

    public TableChangeFlowable(final String[] tableNames, final RoomDatabase database) {
        this.tableNames = tableNames;
        this.database = database;
    }

    // Emits once on subscription and again whenever one of the observed tables changes.
    @Override
    public void subscribe(final io.reactivex.FlowableEmitter<Object> emitter) throws Exception {
        final androidx.room.InvalidationTracker.Observer observer = new androidx.room.InvalidationTracker.Observer(this.tableNames) {
            @Override
            public void onInvalidated(final Set<String> set) {
                if (!emitter.isCancelled()) {
                    emitter.onNext(Locks.SENTINEL);
                }
            }
        };
        // A subscriber that is already cancelled at this point gets no observer, so nothing is
        // left registered.
        if (!emitter.isCancelled()) {
            this.database.getInvalidationTracker().addObserver(observer);
            emitter.setDisposable(io.reactivex.disposables.Disposables.fromAction(new io.reactivex.functions.Action() {
                @Override
                public void run() throws Exception {
                    TableChangeFlowable.this.database.getInvalidationTracker().removeObserver(observer);
                }
            }));
        }
        // Emitting after registration means a change that happens after this first emission still
        // triggers another one.
        if (!emitter.isCancelled()) {
            emitter.onNext(Locks.SENTINEL);
        }
    }
}
