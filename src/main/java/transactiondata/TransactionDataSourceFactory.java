package transactiondata;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.alsabex.selfcare.v2.sphere.service.model.Transaction;

import app.sphere.PagedResponse;
import app.sphere.repository.TransactionRepository;

/**
 * Makes the transaction list's data sources and posts each new one to {@link #sourceLiveData}, so
 * the screen can follow the current source's network state.
 */
public final class TransactionDataSourceFactory extends DataSource.Factory<String, Transaction> {
    public final MutableLiveData<TransactionDataSource> sourceLiveData = new MutableLiveData<>();
    private final TransactionRepository repository;
    private final PagedResponse<Transaction> firstPage;

    public TransactionDataSourceFactory(TransactionRepository repository, PagedResponse<Transaction> firstPage) {
        this.repository = repository;
        this.firstPage = firstPage;
    }

    @Override
    public DataSource<String, Transaction> create() {
        TransactionDataSource source = new TransactionDataSource(repository, firstPage);
        sourceLiveData.postValue(source);
        return source;
    }
}
