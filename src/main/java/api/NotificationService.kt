package api

/**
 * Retrofit interface behind the notification page source; the page source calls none of its
 * requests.
 */
interface NotificationService
