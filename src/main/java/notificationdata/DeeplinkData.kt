package notificationdata

import android.os.Bundle
import android.os.Parcelable
import app.deeplink.DeepLinkCallback
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The deep link a push notification carries: what it opens, and where the push came from. */
@Parcelize
data class DeeplinkData(
    @SerializedName("type") val type: String? = null,
    @SerializedName("deep_link") val deepLink: String? = null,
    @SerializedName("article_id") val articleId: String? = null,
    @SerializedName("source") var source: String? = null
) : Parcelable

/** Opens [data]'s deep link in [container] after [delay] ms; [args] go to the opened screen. */
fun DeeplinkManager.handle(data: DeeplinkData, container: DeeplinkManager.DeeplinkContainer, delay: Long, args: Bundle?) {
    container.getHandler().postDelayed({
        (container as? DeepLinkCallback)?.handleDeeplink(data.deepLink, data.source, args)
    }, delay)
}
