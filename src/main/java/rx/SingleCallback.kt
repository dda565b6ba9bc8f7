package rx

import app.raas.OptInBannerResponse
import io.reactivex.functions.Function
import promotions.Promotion
import promotions.ShareButton

/** Maps the promotion banner to the promotion its dialog shows; the banner's button becomes the share button. */
class SingleCallback : Function<OptInBannerResponse, Promotion> {
    override fun apply(banner: OptInBannerResponse): Promotion =
        Promotion(title = banner.title, subtitle = banner.subtitle, description = banner.description, shareButton = banner.button?.let { ShareButton(it.title) })

    companion object {
        @JvmField val INSTANCE = SingleCallback()
    }
}
