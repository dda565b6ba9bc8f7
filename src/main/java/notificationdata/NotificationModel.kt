package notificationdata

/**
 * A pushed text notification as the dashboard queues it for display: its texts, the amount and
 * unit it reports, its images and the link it opens.
 */
data class NotificationModel(
    val title: String?,
    val subtitle: String?,
    val text: String?,
    val mimeType: String?,
    val value: Double,
    val unit: String?,
    val imagePreview: String?,
    val image: String?,
    val link: String?
)
