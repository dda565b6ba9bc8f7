package transformers

import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Thread hops for single requests.
 */
object SingleTransformers {

    /** Runs the request on the io scheduler and delivers its result on the main thread. */
    @JvmField
    val DEFAULT: SingleTransformer<Any, Any> = SingleTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
