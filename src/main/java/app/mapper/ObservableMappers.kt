package app.mapper

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/** Mapping functions for Observable.flatMap. */
object ObservableMappers {
    /** Passes a value on as it is; an error item ends the stream with that error (no retry). */
    @JvmField
    val FLATTEN = Function<Any, ObservableSource<Any>> { item ->
        if (item is Throwable) Observable.error(item) else Observable.just(item)
    }
}
