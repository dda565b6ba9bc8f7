package rxutil

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Lets a screen write `disposables add subscription`, tying the subscription to [CompositeDisposable]. */
infix fun CompositeDisposable.add(disposable: Disposable) {
    add(disposable)
}
