package analytics

/**
 * Dashboard events: the get-started and profile-page taps and the first carousel page shown.
 */
interface DashboardEvents {
    fun trackGetStartedClick()

    fun trackProfilePageClick()

    fun trackCarouselFirstPageView()
}
