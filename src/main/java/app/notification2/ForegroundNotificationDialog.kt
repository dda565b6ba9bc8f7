/*
 * Dialog that shows a foreground notification's title and message with two buttons. onAttach takes
 * the listener and navigator from the host when it implements them. onViewCreated reads the
 * notification from the arguments and wires the buttons, each of which calls the listener and then
 * dismisses. onStart sizes the window after the dialog exists.
 */
package app.notification2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.listener.ForegroundNotificationListener
import app.model2.ForegroundNotification
import app.ui.click.BaseDialogFragment
import com.alsabex.selfcare.tw.R

class ForegroundNotificationDialog : BaseDialogFragment() {
    /**
     * Null when the host does not implement ForegroundNotificationListener; the buttons then only
     * dismiss.
     */
    var listener: ForegroundNotificationListener? = null

    lateinit var title: TextView
    lateinit var message: TextView
    lateinit var positiveBtn: Button
    lateinit var negativeBtn: Button

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null instead of throwing when the host lacks the interface.
        listener = context as? ForegroundNotificationListener
        navigator = context as? navigation.FragmentNavigator
    }

    /** The host's screen opener; null when the host can't open screens. */
    @JvmField var navigator: navigation.FragmentNavigator? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_foreground_notification, container, false)
    }

    override fun onStart() {
        super.onStart()
        (dialog)?.let {
            // Width is a share of the screen, e.g. 1080 px × 0.9 = 972 px; the height wraps its
            // content.
            val dialogWidth = (requireContext().resources.displayMetrics.widthPixels * DEFAULT_DIALOG_WIDTH_MULTIPLIER)
            val window = it.window
            window?.let {
                it.setLayout(dialogWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                // Replaces the window's default background so only the inflated layout's own
                // background shows.
                it.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = view.findViewById(zendesk.chat.R.id.title)
        message = view.findViewById(zendesk.chat.R.id.message)
        positiveBtn = view.findViewById(R.id.positiveBtn)
        negativeBtn = view.findViewById(R.id.negativeBtn)

        // The notification must be stored in the arguments under ARG_DATA; without it the text
        // stays unset and neither button gets a click listener.
        arguments?.getParcelable<ForegroundNotification>(ARG_DATA)?.let { data ->
            title.text = data.title
            message.text = data.message
            // Each button notifies the listener before dismissing, so the callback runs while the
            // dialog is still attached.
            positiveBtn.setOnClickListener {
                listener?.onChatNow()
                dismiss()
            }
            negativeBtn.setOnClickListener {
                listener?.onDismiss()
                dismiss()
            }
        }
    }

    companion object {
        private const val ARG_DATA = "ForegroundNotification"
        private const val DEFAULT_DIALOG_WIDTH_MULTIPLIER = 0.9f
        const val DEFAULT_POSITION = 0
    }
}
