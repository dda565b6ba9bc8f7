package reload

import androidx.lifecycle.ViewModel
import io.reactivex.Observable

/** A view model whose data is fetched again through [loader]; a forced load skips cached data. */
open class ReloadViewModel(@JvmField val loader: Loader) : ViewModel() {

    /** Loads the data under [key] (null: all of it). */
    fun interface Loader {
        fun load(key: String?, forced: Boolean): Observable<*>
    }
}
