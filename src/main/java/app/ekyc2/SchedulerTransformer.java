/*
 * Shared Rx transformer: each emission is flat-mapped through sphereOrderMapper, and errors are
 * retried as FALLBACK_MAPPER decides. The work subscribes on the io scheduler and results arrive
 * on the Android main thread. Also holds a helper that reads a list element counted from the end.
 */
package app.ekyc2;

import java.util.List;

import app.rx.mappers.OrderMapper;
import app.article.ui.BillsMapper;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class SchedulerTransformer implements ObservableTransformer {
    public static final SchedulerTransformer INSTANCE = new SchedulerTransformer();

    @Override
    public ObservableSource apply(Observable observable) {
        return observable.flatMap(OrderMapper.sphereOrderMapper).retryWhen(BillsMapper.FALLBACK_MAPPER).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The offset must be negative. For example, -1 on a three-element list reads index 2, while 0
     * or any positive value goes past the end and throws IndexOutOfBoundsException.
     */
    public static Object elementFromEnd(List list, int offset) {
        return list.get(list.size() + offset);
    }
}
