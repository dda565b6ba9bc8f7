package transformers;

import adapters.BaseListAdapter;
import app.article.ui.BillsListMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Hands each new list to a BaseListAdapter: the diff against the shown list is worked out off the
 * main thread, the adapter is updated on it, and the list is then passed on on the main thread.
 */
public final class PromoterComposer implements ObservableTransformer {
    public final BaseListAdapter adapter;

    public PromoterComposer(BaseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final ObservableSource apply(Observable upstream) {
        // concatMap: each list is diffed only after the previous one reached the adapter.
        return upstream.observeOn(Schedulers.computation())
                .concatMap(new BillsListMapper(adapter, 2))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
