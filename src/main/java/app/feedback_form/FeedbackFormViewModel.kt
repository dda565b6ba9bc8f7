package app.feedback_form

import androidx.lifecycle.ViewModel
import app.quilt2.SanitizedQuiltResponse

/** The feedback form screen's view model; the form arrives as a quilt page. */
class FeedbackFormViewModel : ViewModel() {

    /** What the form screen is told: the form's quilt page has loaded. */
    sealed class ViewEvent {
        class QuiltResponse(@JvmField val response: SanitizedQuiltResponse) : ViewEvent()
    }
}
