/*
 * Shows a banner image full screen in a borderless dialog. The host becomes the tracker on attach.
 * The banner is read from the arguments when the dialog is built. A tap on the image goes through
 * a ClickActionListener that holds this fragment and the dialog.
 */
package banners

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.analytics.actions.ActionTracker
import app.ui.listeners2.ClickActionListener
import com.alsabex.api.model.common.Action
import com.bumptech.glide.Glide

/**
 * A full-screen banner image (argument "x-result", an [Action.FullScreenBanner]); tapping it hands
 * the banner's action to the host's [ActionTracker] and closes the dialog.
 */
class FullScreenBannerDialog : DialogFragment() {

    @JvmField
    var actionTracker: ActionTracker? = null

    @JvmField
    var banner: Action.FullScreenBanner? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not an ActionTracker leaves this null and does not fail the attach.
        actionTracker = context as? ActionTracker
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing argument, or one of another type, leaves banner null; the dialog still opens
        // but loads no image.
        banner = arguments?.getSerializable("x-result") as? Action.FullScreenBanner
        val dialog = Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val image = ImageView(requireContext()).apply { adjustViewBounds = true }
        dialog.setContentView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        banner?.imageUrl?.let { Glide.with(this).load(it).into(image) }
        image.setOnClickListener(ClickActionListener(this, dialog, 5))
        return dialog
    }

    companion object {
        const val INIT_MARKER = 0
    }
}
