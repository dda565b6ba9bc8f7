package sections

import androidx.lifecycle.ViewModel
import io.reactivex.subjects.PublishSubject
import topics.NamedSelectionEvent

/** The help-centre sections screen's article picks: each goes out through [selectionSubject] and is kept in [store]. */
open class SectionsViewModel : ViewModel() {
    @JvmField val selectionSubject: PublishSubject<NamedSelectionEvent> = PublishSubject.create()
    @JvmField val store = SelectionStore()

    /** The article picked last; [saveSelection] with replace = false keeps an earlier pick. */
    class SelectionStore {
        var savedId: Long = 0L
            private set
        var savedName: String? = null
            private set

        fun saveSelection(id: Long, name: String?, replace: Boolean) {
            if (replace || savedName == null) {
                savedId = id
                savedName = name
            }
        }
    }
}
