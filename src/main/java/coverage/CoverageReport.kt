package coverage

/** The coverage report texts the coverage info screen shows, with the partner's page link. */
data class CoverageReport(
    @JvmField val title: String? = null,
    @JvmField val subtitle: String? = null,
    @JvmField val description: String? = null,
    @JvmField val partnerUrl: String? = null
)
