package errors

import io.reactivex.subjects.PublishSubject

/** Collects a screen's errors: each one handed to [onError] is passed on to [errorSubject]'s subscribers. */
open class ErrorHandler {
    @JvmField val errorSubject: PublishSubject<Throwable> = PublishSubject.create()

    fun onError(error: Throwable) = errorSubject.onNext(error)
}
