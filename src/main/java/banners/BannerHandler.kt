package banners

/** Holder of a dashboard banner: its presenter opens the banner's deep link or its menu setting. */
interface BannerHandler {
    val presenter: Presenter

    interface Presenter {
        fun openDeepLink(deepLink: String?)

        fun onSettingSelected(settingId: Int)
    }
}
