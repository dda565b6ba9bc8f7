package rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Ties a subscription to a screen's or view model's [CompositeDisposable], so clearing that disposes it too.
 */
object DisposableUtils {
    @JvmStatic
    fun add(disposables: CompositeDisposable, disposable: Disposable?) {
        // A null subscription (nothing was started) is skipped.
        if (disposable != null) disposables.add(disposable)
    }
}
