package billingservice

/**
 * The loading state of the bills screen's billing flow: started while bills or a payment load,
 * stopped when they answer, dismissed when the screen shows the outcome, reset for a new attempt.
 */
class BillingService {

    /** True between [start] and [stopLoading] / [dismiss] / [resetState]. */
    var isLoading = false
        private set

    /** True once the flow was dismissed, until [start] or [resetState]. */
    var isDismissed = false
        private set

    fun start() {
        isLoading = true
        isDismissed = false
    }

    fun stopLoading() {
        isLoading = false
    }

    /** The loading indicator is hidden: same as [stopLoading]. */
    fun hide() = stopLoading()

    fun dismiss() {
        isLoading = false
        isDismissed = true
    }

    fun resetState() {
        isLoading = false
        isDismissed = false
    }

    /** The bill reference the screen [screen] last opened, as (screen, reference); null before any. */
    var lastRecord: Pair<String, Long>? = null
        private set

    fun record(screen: String, refId: Long) {
        lastRecord = screen to refId
    }
}
