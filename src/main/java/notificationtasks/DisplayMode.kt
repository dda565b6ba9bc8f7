package notificationtasks

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.tooltip.TooltipPresenter
import app.tooltip.TooltipRequest
import com.alsabex.selfcare.AmApplication
import notificationdata.NotificationModel

/** How a queued notification is shown. */
sealed class DisplayMode : TooltipPresenter {

    /**
     * A short banner with the notification's title and text on the main thread; the queue goes on
     * to its next request once the banner is up.
     */
    class Banner : DisplayMode() {
        override fun show(tooltipRequest: TooltipRequest, onTooltipShown: Runnable) {
            val model = tooltipRequest.payload as? NotificationModel
            Handler(Looper.getMainLooper()).post {
                val message = listOfNotNull(model?.title, model?.text).filter { it.isNotEmpty() }.joinToString("\n")
                if (message.isNotEmpty()) Toast.makeText(AmApplication.getContext(), message, Toast.LENGTH_LONG).show()
                onTooltipShown.run()
            }
        }
    }
}
