package refresh

import androidx.lifecycle.ViewModel
import io.reactivex.subjects.PublishSubject

/** Tells its screen to reload: each [refreshEvents] item asks for a refresh. */
class RefreshViewModel : ViewModel() {
    @JvmField val refreshEvents: PublishSubject<Boolean> = PublishSubject.create()
}
