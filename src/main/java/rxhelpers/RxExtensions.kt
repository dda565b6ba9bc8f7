package rxhelpers

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Rx helpers for Java callers. */
object RxExtensions {
    /** Adds [disposable] to [disposables], so it is disposed with them. */
    @JvmStatic
    fun addTo(disposables: CompositeDisposable, disposable: Disposable) {
        disposables.add(disposable)
    }
}
