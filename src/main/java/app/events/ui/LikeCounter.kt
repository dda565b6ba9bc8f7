package app.events.ui

/**
 * The event page's like-count helper; its callers only reach its single instance.
 */
object LikeCounter {
    /** The same instance, under the name some callers read. */
    @JvmField
    val instance: LikeCounter = this

    /** Shows [likes] in [countView], or hides [container] while nobody has liked the event. */
    @JvmStatic
    fun update(likes: Int, container: android.view.View, countView: android.widget.TextView) {
        countView.text = likes.toString()
        container.visibility = if (likes > 0) android.view.View.VISIBLE else android.view.View.GONE
    }
}
