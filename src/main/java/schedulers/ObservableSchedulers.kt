package schedulers

import app.dashboard5.ObserveOnTransformer
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * Subscribes on the io scheduler, delivers on the main thread and retries failures with the
 * given retry setting, as [ObserveOnTransformer] does, keeping the stream's item type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> applyObservableSchedulersRetry(retries: Long = 0L): ObservableTransformer<T, T> =
    ObservableTransformer { upstream -> ObserveOnTransformer<T>(retries).apply(upstream) as ObservableSource<T> }
