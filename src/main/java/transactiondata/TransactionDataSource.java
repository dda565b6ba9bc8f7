package transactiondata;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.alsabex.selfcare.v2.sphere.service.model.Transaction;
import com.alsabex.selfcare.v2.sphere.view.dashboard.transaction.NetworkState;

import java.util.Collections;
import java.util.List;

import app.sphere.PagedResponse;
import app.sphere.repository.TransactionRepository;

/**
 * The Sphere card's transaction pages: the first page comes with the dashboard, later ones are
 * fetched by their cursor. Each load reports its state in {@link #networkState}.
 */
public final class TransactionDataSource extends PageKeyedDataSource<String, Transaction> {
    public final MutableLiveData<NetworkState> networkState = new MutableLiveData<>();
    private final TransactionRepository repository;
    private final PagedResponse<Transaction> firstPage;

    public TransactionDataSource(TransactionRepository repository, PagedResponse<Transaction> firstPage) {
        this.repository = repository;
        this.firstPage = firstPage;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<String> params, @NonNull LoadInitialCallback<String, Transaction> callback) {
        List<Transaction> items = firstPage != null ? firstPage.getItems() : Collections.<Transaction>emptyList();
        callback.onResult(items, null, firstPage != null ? firstPage.getNextPage() : null);
        networkState.postValue(NetworkState.LOADED);
    }

    /** The list only grows forward from the dashboard's page. */
    @Override
    public void loadBefore(@NonNull LoadParams<String> params, @NonNull LoadCallback<String, Transaction> callback) {
    }

    /** Runs on the fetch executor, so the request is waited for here. */
    @Override
    public void loadAfter(@NonNull LoadParams<String> params, @NonNull LoadCallback<String, Transaction> callback) {
        networkState.postValue(new NetworkState(NetworkState.Status.RUNNING, null));
        try {
            PagedResponse<Transaction> page = repository.getSphereApi().getTransactions(
                    repository.getUserSession().getUserId(), Collections.singletonMap("cursor", params.key)).blockingFirst();
            callback.onResult(page.getItems(), page.getNextPage());
            networkState.postValue(NetworkState.LOADED);
        } catch (RuntimeException e) {
            networkState.postValue(new NetworkState(NetworkState.Status.FAILED, e.getMessage()));
        }
    }
}
