package functions;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.alsabex.selfcare.v2.sphere.view.dashboard.transaction.NetworkState;

import transactiondata.TransactionDataSource;

/**
 * Maps a data source to the LiveData a screen follows: NETWORK_STATE gives a transaction
 * source's load state.
 */
public enum LiveDataFunctions implements Function<TransactionDataSource, LiveData<NetworkState>> {
    NETWORK_STATE;

    @Override
    public LiveData<NetworkState> apply(TransactionDataSource source) {
        return source.networkState;
    }
}
