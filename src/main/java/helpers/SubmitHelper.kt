package helpers

/**
 * Submission state shared by the family plan order screens; [initialize] starts a new, not yet
 * submitted form when the delivery details screen is shown.
 */
class SubmitHelper {
    @Volatile
    private var submitted = false

    fun initialize() {
        submitted = false
    }
}
