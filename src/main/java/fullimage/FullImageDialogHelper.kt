package fullimage

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Shows one image over the whole screen. A tap closes it, or, when it is not a close-on-tap image,
 * hands its link to [linkCallback].
 */
class FullImageDialogHelper(
    private val linkCallback: LinkCallback? = null,
    dismissCallback: DismissCallback? = null
) {

    /** Gets the link of a tapped image. */
    interface LinkCallback {
        fun onLinkSelected(link: String?, title: String?)
    }

    /** A host whose image dialog this helper shows and closes. */
    interface DismissCallback

    var dialog: Dialog? = null

    fun show(activity: Activity, imageUrl: String, closeOnTap: Boolean, link: String?, title: String?) {
        if (activity.isFinishing) return
        val image = ImageView(activity).apply { adjustViewBounds = true }
        val d = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        d.setContentView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        image.setOnClickListener {
            if (closeOnTap || link.isNullOrEmpty()) d.dismiss() else linkCallback?.onLinkSelected(link, title)
        }
        Glide.with(activity).load(imageUrl).into(image)
        dialog = d
        d.show()
    }
}
